package app.editor.core.utils;

public final class RequestCodes {

    /**
     * The app's own request code; results with it are not handed to the Facebook SDK.
     */
    public static final int APP_REQUEST = 9001;

    private RequestCodes() {
    }
}
