/*
 * Hands out one ActionGate, created along with the CoreApi and returned on every call.
 */
package app.editor.core;

import app.editor.core.ads.ActionGate;

/**
 * The editor's core services.
 */
public class CoreApi {

    private final ActionGate actionGate = new ActionGate();

    public ActionGate getActionGate() {
        return actionGate;
    }
}
