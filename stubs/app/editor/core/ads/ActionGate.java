// Stand-in for the editor's ad/purchase gate in front of some actions: there is no ad network or store
// here, so it has no ad to show and runs the action at once with false. It unlocks nothing.
package app.editor.core.ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ActionGate {

    public void run(boolean force, Function1<Boolean, Unit> action) {
        action.invoke(false);
    }
}
