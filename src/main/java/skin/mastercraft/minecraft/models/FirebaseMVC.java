package skin.mastercraft.minecraft.models;

// One skin: its counts, its texture and preview drawables, and its index.
public class FirebaseMVC {
    private final int downloads;
    private final int views;
    private final int resID;
    private final int resPreview;
    private final int skinIndex;

    public FirebaseMVC(int downloads, int views, int resID, int resPreview, int skinIndex) {
        this.downloads = downloads;
        this.views = views;
        this.resID = resID;
        this.resPreview = resPreview;
        this.skinIndex = skinIndex;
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

    public int getSkinIndex() {
        return skinIndex;
    }
}
