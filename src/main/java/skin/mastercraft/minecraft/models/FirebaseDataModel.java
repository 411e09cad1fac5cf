package skin.mastercraft.minecraft.models;

import java.util.ArrayList;

public class FirebaseDataModel {
    private final ArrayList<FirebaseMVC> firebaseMVCArrayList = new ArrayList<>();

    // The counts come as the database's strings; a missing one counts as 0.
    public void AddDataToArrayList(String downloads, String views, int resID, int resPreview, int skinIndex) {
        firebaseMVCArrayList.add(new FirebaseMVC(count(downloads), count(views), resID, resPreview, skinIndex));
    }

    public ArrayList<FirebaseMVC> getFirebaseMVCArrayList() {
        return firebaseMVCArrayList;
    }

    private static int count(String number) {
        return number == null ? 0 : Integer.parseInt(number);
    }
}
