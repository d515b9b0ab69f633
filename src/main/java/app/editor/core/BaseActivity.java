package app.editor.core;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the editor screen: gives it the editor's core API.
 */
public abstract class BaseActivity extends FragmentActivity {

    private final CoreApi coreApi = new CoreApi();

    public CoreApi getCoreApi() {
        return coreApi;
    }
}
