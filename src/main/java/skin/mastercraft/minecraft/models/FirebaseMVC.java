package skin.mastercraft.minecraft.models;

// One skin: its counts, its texture and preview drawables, and its index.
public class FirebaseMVC {
    private final int downStr;
    private final int viewStr;
    private final int resID;
    private final int resJajo;
    private final int skinINT;

    public FirebaseMVC(int downStr, int viewStr, int resID, int resJajo, int skinINT) {
        this.downStr = downStr;
        this.viewStr = viewStr;
        this.resID = resID;
        this.resJajo = resJajo;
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

    public int getResJajo() {
        return resJajo;
    }

    public int getSkinINT() {
        return skinINT;
    }
}
