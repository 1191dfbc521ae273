package callback;

/**
 * The callback DefaultConfigLoader holds for the default ad config; the bridge's init callback
 * (a_2$o) implements it and DefaultConfigLoader hands it back as that type.
 */
public interface InitListener {
}
