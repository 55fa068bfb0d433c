package unnamed;

public abstract class AttrIds {
    public static final int[] primaryAttrs = {2130968583};
    public static final int[] secondaryAttrs = {2130969337};
    public static final int[] emptyAttrs = new int[0];
}
