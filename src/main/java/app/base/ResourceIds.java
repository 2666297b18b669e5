/*
 * Holds three fixed arrays of integer resource identifiers, grouped as primary, secondary and
 * tertiary sets.
 */
package app.base;

public final class ResourceIds {

    public static final int[] primaryIds = {2130903777, 2130903778, 2130903976};

    public static final int[] secondaryIds = {2130903340, 2130903803};

    public static final int[] tertiaryIds = {2130903975};

}
