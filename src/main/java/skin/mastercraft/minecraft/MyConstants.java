package skin.mastercraft.minecraft;

public class MyConstants {
    // Prefix of the skin texture drawables: skin0, skin1, ... The list previews are b0, b1, ...
    public static final String TAG_NAME = "skin";
}
