/*
 * Holds an error code and message; describe renders code 114 with "ads not ready to show" as
 * "{code=114, msg='ads not ready to show'}", using "unknown error msg" when the message is empty.
 */
package ads.core;

import androidx.annotation.NonNull;

import util.MessageBuilder;

import util.StringUtil;

public final class AdError2 {

    public int code;
    public String message;

    public AdError2(int code, @NonNull String message) {
        this.code = code;
        this.message = message;
    }


    @NonNull
    public final String describe() {
        String this_message = message;
        return MessageBuilder.create("{code=")
                .append(code).append(", msg='").append(StringUtil.isEmpty(this_message) ? "unknown error msg" : this_message)
                .append('\'').append('}')
                .toString();
    }

    @Override
    public final String toString() {
        return describe();
    }
}
