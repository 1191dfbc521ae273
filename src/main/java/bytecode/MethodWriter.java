/*
 * Emits the bytecode of one method into code, creating or reusing constant-pool entries on the
 * shared ClassWriter as instructions need them. The constructor links each writer into cw's
 * firstMethod/lastMethod chain and stores the name, descriptor and exception classes as pool
 * indices. A jump to a label not yet placed writes a placeholder and registers its offset slot on
 * the Label. visitLabel later patches every registered slot, so a label must be visited for its
 * forward jumps to get real offsets. Field and method instructions use cw's keys key2 and key3 to
 * look entries up before adding them.
 */
package bytecode;

public final class MethodWriter {
     public final ClassWriter cw;

     public final int name;
     public final int desc;

     public ByteVector code = new ByteVector();

     public int maxStack;
     public int maxLocals;

     public int exceptionCount;
     public int[] exceptions;

    public MethodWriter next;

    public MethodWriter(
            ClassWriter cw,
            String name,
             String desc,
             String[] exceptions) {
        // Appends this writer to cw's method list, so methods stay in the order they were created.
        if (cw.firstMethod == null) {
            cw.firstMethod = this;
        } else {
            cw.lastMethod.next = this;
        }
        cw.lastMethod = this;
        this.cw = cw;

        // reads and stores method properties
        this.name = cw.newUTF8(name);
        this.desc = cw.newUTF8(desc);

        // A null or empty exceptions array leaves exceptionCount at 0 and exceptions null.
        if (exceptions != null && exceptions.length > 0) {
            exceptionCount = exceptions.length;
            this.exceptions = new int[exceptionCount];
            for (int i = 0; i < exceptionCount; ++i) {
                this.exceptions[i] = cw.newClass(exceptions[i]).index;
            }
        }
    }

     public final void visitInsn( int opcode) {
        code.putByte(opcode);
    }

     public final void visitIntInsn( int opcode,  int operand) {
            code.put11(opcode, operand);
    }

     public final void visitJumpInsn( int opcode,  Label label) {
        // GOTO_W (200) takes a 4-byte offset; every other jump here takes a 2-byte one.
        boolean isWide = opcode == 200 /* GOTO_W */;

        // flag 2: the label's position is already resolved
        if ((label.flags & 2) != 0 && !isWide
                && label.position - code.length < Short.MIN_VALUE
                ) {
            // For the short forms, a resolved label further back than a signed 16-bit offset can
            // reach is refused.
            throw new UnsupportedOperationException();
        } else {
            code.putByte(opcode);
            // wparam is where the offset bytes start and nparam is the opcode's position. Offsets
            // are measured from the opcode; for example, a label at 5 and a jump opcode at 20 give
            // -15.
            int wparam = code.length;
            int nparam = wparam - 1;
            // On a forward reference the slot gets -1 until visitLabel patches it. The top bits,
            // 0x1 or 0x2, tell visitLabel whether to write 2 or 4 bytes.
            if ((label.flags & 2) == 0) {
                if (isWide) {
                    label.addReference(nparam, wparam, 0x20000000);
                    code.putInt(-1);
                } else {
                    label.addReference(nparam, wparam, 0x10000000);
                    code.putShort(-1);
                }
            } else if (isWide) {
                code.putInt(label.position - nparam);
            } else {
                code.putShort(label.position - nparam);
            }
        }
    }

     public final void visitTypeInsn( int opcode,  String type) {
        Item i = cw.newClass(type);
        code.put12(opcode, i.index);
    }

     public final void visitFieldInsn(
             int opcode,
             String owner,
             String name,
             String desc) {
        // Looks up a Fieldref (tag 9) by owner, name and descriptor. On a miss it adds the owner
        // class, then a NameAndType (tag 12) if that is absent, then the Fieldref, each taking the
        // next cw.index.
        cw.key3.set(9 /* FIELD */, owner, name, desc);
        Item constantPoolItem = cw.get(cw.key3);
        if (constantPoolItem == null) {
            int ownerIndex = cw.newClass(owner).index;
            cw.key2.set(12 /* NAME_TYPE */, name, desc, null);
            Item nameType = cw.get(cw.key2);
            if (nameType == null) {
                int nameIndex = cw.newUTF8(name);
                int descIndex = cw.newUTF8(desc);
                cw.pool.put12(12, nameIndex).putShort(descIndex);
                nameType = new Item(cw.index++, cw.key2);
                cw.put(nameType);
            }
            int nameTypeIndex = nameType.index;
            cw.pool.put12(9, ownerIndex).putShort(nameTypeIndex);
            constantPoolItem = new Item(cw.index++, cw.key3);
            cw.put(constantPoolItem);
        }
        code.put12(opcode, constantPoolItem.index);
    }

     /**
      * Marks the label resolved (flag 2) at the current code length and patches each pending pair
      * of source and slot positions. For example, a jump opcode at 10 to a label placed at 40
      * stores offset 30 as bytes 0x00 0x1E.
      */
     public final void visitLabel( Label label) {
        int position = code.length;
        byte[] data = code.data;
        label.flags |= 2;
        label.position = position;
        // patches the forward references recorded before the label was resolved
        int i = 0;
        while (i < label.referenceCount) {
            int source = label.srcAndRefPositions[i++];
            int reference = label.srcAndRefPositions[i++];
            int refPosition = 0xfffffff & reference;
            int offset = position - source;
            // A top nibble of 0x1 marks a 2-byte slot; any other tag is written as a 4-byte
            // big-endian offset.
            if ((reference & 0xf0000000) == 0x10000000) {
                data[refPosition] = (byte) (offset >>> 8);
                data[refPosition + 1] = (byte) offset;
            } else {
                data[refPosition] = (byte) (offset >>> 24);
                data[refPosition + 1] = (byte) (offset >>> 16);
                data[refPosition + 2] = (byte) (offset >>> 8);
                data[refPosition + 3] = (byte) offset;
            }
        }
    }

     /**
      * Integers and strings are looked up in the pool and added if absent. A Type becomes a class
      * entry, and any other value throws IllegalArgumentException.
      */
     public final void visitLdcInsn( Object cst) {
         Item item;
        if (cst instanceof Integer) {
            int intValue = (Integer) cst;
            Item key = cw.key;
            key.type = 3 /* INT */;
            key.value = intValue;
            // The hash is the value plus the INT tag 3, masked to stay non-negative; for example,
            // 7 hashes to 10.
            key.hash = intValue + 3 & 0x7fffffff;
            item = cw.get(key);
            if (item == null) {
                cw.pool.putByte(3).putInt(intValue);
                item = new Item(cw.index++, cw.key);
                cw.put(item);
            }
        } else if (cst instanceof String) {
            String s = (String) cst;
            cw.key2.set(8 /* STR */, s, null, null);
            item = cw.get(cw.key2);
            if (item == null) {
                cw.pool.put12(8, cw.newUTF8(s));
                item = new Item(cw.index++, cw.key2);
                cw.put(item);
            }
        } else {
            if (!(cst instanceof Type)) {
                throw new IllegalArgumentException(Strings.concat("value ", cst));
            }
            Type t = (Type) cst;
            item = cw.newClass(t.sort == 10 ? new String(t.buf, t.off, t.len) : new String(t.buf, t.off, t.len));
        }
        int index = item.index;
        // Pool indices below 256 fit LDC's one-byte operand. From 256 on, for example index 300,
        // LDC_W with a two-byte index is used.
        if (item.type == 5 /* LONG */ ||
                item.type == 6 /* DOUBLE */) {
            code.put12(20 /* LDC2_W */, index);
        } else if (index >= 256) {
            code.put12(19 /* LDC_W */, index);
        } else {
            code.put11(18 /* LDC */, index);
        }
    }

     /**
      * Slots 0 to 3 use the one-byte short forms, except for RET. From slot 256 on, the WIDE
      * prefix allows a two-byte index; otherwise the opcode is followed by one byte.
      */
     public final void visitVarInsn( int opcode,  int var) {
        if (var < 4 && opcode != 169 /* RET */) {
            int opt;
            // The short forms come in groups of four per opcode. ALOAD (25) with slot 1 gives 26 +
            // (4 << 2) + 1 = 43, which is ALOAD_1; ISTORE (54) with slot 3 gives 59 + 0 + 3 = 62.
            if (opcode < 54 /* ISTORE */) {
                opt = 26 /* ILOAD_0 */ + ((opcode - 21 /* ILOAD */) << 2) + var;
            } else {
                opt = 59 /* ISTORE_0 */ + ((opcode - 54 /* ISTORE */) << 2) + var;
            }
            code.putByte(opt);
        } else if (var >= 256) {
            code.putByte(196 /* WIDE */).put12(opcode, var);
        } else {
            code.put11(opcode, var);
        }
    }

     /**
      * Uses the same lookup as visitFieldInsn, with tag 11 for interface methods and tag 10
      * otherwise.
      */
     public final void visitMethodInsn( int opcode,
             String owner,
             String name,
             String desc) {
        boolean itf = opcode == 185 /* INVOKEINTERFACE */;
        int tag = itf ? 11 /* IMETH */ : 10 /* METH */;
        cw.key3.set(tag, owner, name, desc);
        Item i = cw.get(cw.key3);
        if (i == null) {
            int ownerIndex = cw.newClass(owner).index;
            cw.key2.set(12 /* NAME_TYPE */, name, desc, null);
            Item nameType = cw.get(cw.key2);
            if (nameType == null) {
                int nameIndex = cw.newUTF8(name);
                int descIndex = cw.newUTF8(desc);
                cw.pool.put12(12, nameIndex).putShort(descIndex);
                nameType = new Item(cw.index++, cw.key2);
                cw.put(nameType);
            }
            int nameTypeIndex = nameType.index;
            cw.pool.put12(tag, ownerIndex).putShort(nameTypeIndex);
            i = new Item(cw.index++, cw.key3);
            cw.put(i);
        }

        // The item's value holds the packed argument size. 0 means it is not computed yet, and
        // only interface calls compute and store it.
        int argSize = i.value;

        if (itf) {
            if (argSize == 0) {
                argSize = computeMethodInsnArgumentsSize(desc);
                i.value = argSize;
            }

            // INVOKEINTERFACE also needs the argument slot count, taken from the packed size
            // shifted right by 2, followed by a zero byte.
            code.put12(185 /* INVOKEINTERFACE */, i.index).put11(argSize >> 2, 0);
        } else {
            code.put12(opcode, i.index);
        }
    }

    /**
     * Packs (argument slots, including the receiver) << 2 with the return size of 0, 1 or 2. For
     * "(JLjava/lang/String;)V": 1 + 2 for J + 1 for the object = 4, and a void return gives 16.
     */
    private int computeMethodInsnArgumentsSize( String methodDescriptor) {
        int argumentsSize = 1;
        // Skip the first character, which is always a '('.
        int currentOffset = 1;
        char currentChar = methodDescriptor.charAt(currentOffset);
        // Parse the argument types and compute their size.
        while (currentChar != ')') {
            if (currentChar == 'J' || currentChar == 'D') {
                currentOffset++;
                argumentsSize += 2;
            } else {
                // Object types are skipped up to and including their closing ';'.
                if (methodDescriptor.charAt(currentOffset++) == 'L') {
                    while (methodDescriptor.charAt(currentOffset++) != ';') {}
                }
                argumentsSize += 1;
            }
            currentChar = methodDescriptor.charAt(currentOffset);
        }
        // Parse the return type and return the corresponding result size.
        currentChar = methodDescriptor.charAt(currentOffset + 1);
        // A void return adds nothing; long and double returns add 2, any other type 1.
        if (currentChar == 'V') {
            return argumentsSize << 2;
        } else {
            return (argumentsSize << 2) | (currentChar == 'J' || currentChar == 'D' ? 2 : 1);
        }
    }
}
