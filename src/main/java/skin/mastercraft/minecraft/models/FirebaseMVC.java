package skin.mastercraft.minecraft.models;

// One skin: its counts, its texture and preview drawables, and its index.
public class FirebaseMVC {
    private final int downloads;
    private final int views;
    private final int resID;
    private final int resPreview;
    private final int skinINT;

    public FirebaseMVC(int downloads, int views, int resID, int resPreview, int skinINT) {
        this.downloads = downloads;
        this.views = views;
        this.resID = resID;
        this.resPreview = resPreview;
        this.skinINT = skinINT;
    }

    public int getDownloads() {
        return downloads;
    }

    public int getViews() {
        return views;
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
