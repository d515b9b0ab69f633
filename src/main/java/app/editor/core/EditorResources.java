/*
 * Holds the drawable id used as the editor screen's background.
 */
package app.editor.core;

import pl.weldevo.photoeditor.unicorn.R;

public final class EditorResources {

    public static final int backgroundImage = R.drawable.bg_editor;

    private EditorResources() {
    }
}
