package skin.mastercraft.minecraft.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import skin.mastercraft.minecraft.R;
import skin.mastercraft.minecraft.UserInterface.SkinRenderActivity;
import skin.mastercraft.minecraft.models.FirebaseDataModel;
import skin.mastercraft.minecraft.models.FirebaseMVC;

public class SkinAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final FirebaseDataModel firebaseDataModel;

    public SkinAdapter(Context context, FirebaseDataModel firebaseDataModel) {
        this.context = context;
        this.firebaseDataModel = firebaseDataModel;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.skin_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        final FirebaseMVC skin = firebaseDataModel.getFirebaseMVCArrayList().get(position);
        ((ImageView) holder.itemView.findViewById(R.id.skinImage)).setImageResource(skin.getResPreview());
        ((TextView) holder.itemView.findViewById(R.id.skinViews)).setText(context.getString(R.string.views, skin.getViews()));
        ((TextView) holder.itemView.findViewById(R.id.skinDownloads)).setText(context.getString(R.string.downloads, skin.getDownloads()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // POS_ORGI comes back to MainActivity as "POS", the row to scroll to.
                Intent intent = new Intent(context, SkinRenderActivity.class);
                intent.putExtra("POS", skin.getSkinIndex());
                intent.putExtra("POS_ORGI", holder.getAdapterPosition());
                intent.putExtra("SKIN_ID", skin.getResID());
                ((Activity) context).startActivityForResult(intent, 21);
            }
        });
    }

    @Override
    public int getItemCount() {
        return firebaseDataModel.getFirebaseMVCArrayList().size();
    }
}
