package adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenvirel.watermark.R;
import com.zenvirel.watermark.data.info.PictureInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The editor's strip of thumbnails; the selected one is marked, a tap reports its position.
 */
public class PreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public final Context context;
    public List<PictureInfo> pictures = new ArrayList<>();
    public int selectedPosition;
    public OnItemClickListener listener;

    public PreviewAdapter(Context context) {
        this.context = context;
    }

    public void addItem(PictureInfo picture) {
        pictures.add(picture);
        notifyDataSetChanged();
    }

    public void setData(List<PictureInfo> data) {
        pictures = data == null ? new ArrayList<>() : new ArrayList<>(data);
        selectedPosition = 0;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(context).inflate(R.layout.wm_item_picture, parent, false);
        return new RecyclerView.ViewHolder(item) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView image = holder.itemView.findViewById(R.id.item_picture_img);
        ImageView check = holder.itemView.findViewById(R.id.item_picture_check);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 8;
        image.setImageBitmap(BitmapFactory.decodeFile(pictures.get(position).albumPath, options));
        check.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
        check.setImageResource(R.drawable.wm_icon_circle_select_blue);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return pictures.size();
    }
}
