package skin.mastercraft.minecraft.models;

// One skin: its counts, its texture and preview drawables, and its index.
public class FirebaseMVC {
    private final int downStr;
    private final int viewStr;
    private final int resID;
    private final int resPreview;
    private final int skinINT;

    public FirebaseMVC(int downStr, int viewStr, int resID, int resPreview, int skinINT) {
        this.downStr = downStr;
        this.viewStr = viewStr;
        this.resID = resID;
        this.resPreview = resPreview;
        this.skinINT = skinINT;
    }

    public int getDownStr() {
        return downStr;
    }

    public int getViewStr() {
        return viewStr;
    }

    public int getResID() {
        return resID;
    }

    public int getResPreview() {
        return resPreview;
    }

    public int getSkinINT() {
        return skinINT;
    }
}
