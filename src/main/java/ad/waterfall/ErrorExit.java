/*
 * Logs the message, then ends the whole process, first by killing its own pid and then through
 * System.exit with the given code.
 */
package ad.waterfall;

import com.calratec.sdk.utils.LogUtil;

/**
 *SDK异常强制退出工具类
 */
public final class ErrorExit {

    /**
     * SDK异常强制退出
     *
     * @param message 错误信息
     */
    public static void exitWithError(String message, int exitCode) {
        LogUtil.logError(message);
        // 强制退出游戏
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(exitCode);
    }
}
