package enumutil;

/**
 * The Roku keys by their 1-based key code (1 Home ... 19 VolumeUp), as the remote's buttons pass them.
 */
public final class EnumIndex {
    public static final String[] KEYS = {"Home", "Rev", "Fwd", "Play", "Select", "Left", "Right", "Down", "Up", "Back",
            "InstantReplay", "Info", "Backspace", "Search", "Enter", "FindRemote", "VolumeDown", "VolumeMute", "VolumeUp"};

    /** 0-based index in KEYS of the key with this code. */
    public static int indexOf(int keyCode) {
        return keyCode - 1;
    }
}
