package app.model;

/**
 * Holds a mutable enabled flag and an integer level, both set by the constructor.
 */
public class ToggleState {
    public boolean enabled;  // 是否启用
    public int level;

    public ToggleState(boolean enabled, int level) {
        this.enabled = enabled;
        this.level = level;
    }
}
