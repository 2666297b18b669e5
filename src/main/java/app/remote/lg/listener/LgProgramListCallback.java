/*
 * Receives the TV's program list result and resets the fragment's programList so that it holds one
 * entry: the channel that this ProgramList reports. Errors are ignored and leave the old entry in
 * place.
 */
package app.remote.lg.listener;

import com.connectsdk.core.ProgramList;
import com.connectsdk.service.capability.TVControl;
import com.connectsdk.service.command.ServiceCommandError;
import com.calbetix.tvremote.universal.ui.fragment.remote.lg.LgBottomThreeFragment;

public class LgProgramListCallback implements TVControl.ProgramListListener {
    private final LgBottomThreeFragment fragment;

    public LgProgramListCallback(LgBottomThreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(ServiceCommandError error) {
    }

    @Override
    public void onSuccess(Object obj) {
        fragment.programList.clear();
        fragment.programList.add(((ProgramList) obj).getChannel());
    }
}
