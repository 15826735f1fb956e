package com.valnevo.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.valnevo.radcomm.PDFActivity;
import com.valnevo.radcomm.R;
import com.valnevo.radcomm.SubCategoryActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows a text and an asset thumbnail per row. A tap opens the PDF screen for rows that have
 * "pdf_path", and otherwise opens SubCategoryActivity one level down.
 */
public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.ViewHolder> {
    private Context mcontext;
    private ArrayList<HashMap<String, String>> mDataset;

    int[] iconArr = {
            R.drawable.radcomm_logo,
    };

    // Provide a suitable constructor (depends on the kind of dataset)
    public SubCategoryAdapter(Context context, ArrayList<HashMap<String, String>> data) {
        mcontext = context;
        mDataset = data;
    }

    /**
     * position must lie between 0 and the list size.
     */
    public void add(int position, HashMap<String, String> item) {
        mDataset.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * The item must be present, because an absent one gives index -1 and remove throws.
     */
    public void remove(HashMap<String, String> item) {
        int position = mDataset.indexOf(item);
        mDataset.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public SubCategoryAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_category, parent, false);
        SubCategoryAdapter.ViewHolder vh = new SubCategoryAdapter.ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(SubCategoryAdapter.ViewHolder holder, int position) {
        HashMap<String, String> itemData = mDataset.get(position);

        // - get data from your itemsData at this position
        // - replace the contents of the view with that itemsData

        holder.txtText.setText(itemData.get("text"));

        // "thumb" must be a path inside the app assets. If the open fails, the row shows the
        // no-thumbnail image.
        try (InputStream ims = mcontext.getAssets().open(itemData.get("thumb"))) {
            Bitmap bitmap = BitmapFactory.decodeStream(ims);
            holder.imgThumb.setImageBitmap(bitmap);
        } catch (IOException e) {
            holder.imgThumb.setImageResource(R.drawable.no_thumbnail);
        }

    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    // Provide a reference to the views for each itemsData
    // Complex itemsData may need more than one view per item, and
    // you provide access to all the views for a itemsData in a view holder
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgThumb;
        public TextView txtText;
        public CardView cardCategory;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            imgThumb = (ImageView) itemLayoutView.findViewById(R.id.imgThumb);
            txtText = (TextView) itemLayoutView.findViewById(R.id.txtText);
            cardCategory = (CardView) itemLayoutView.findViewById(R.id.cardCategory);

            itemLayoutView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int mPos = getLayoutPosition(); // gets item _position
                    final HashMap<String, String> mResItemData = mDataset.get(mPos);
                    // The presence of the key decides the branch, not its value, so a row with a
                    // null "pdf_path" still opens the PDF screen.
                    if (mResItemData.containsKey("pdf_path")) {
                        Intent i = new Intent(mcontext, PDFActivity.class);
                        i.putExtra("pdf_text", mResItemData.get("text"));
                        i.putExtra("pdf_title", mResItemData.get("pdf_title"));
                        i.putExtra("pdf_path", mResItemData.get("pdf_path"));
                        i.putExtra("pdf_qr", mResItemData.get("pdf_qr"));
                        mcontext.startActivity(i);
                    } else {
                        Intent i = new Intent(mcontext, SubCategoryActivity.class);
                        // "child_arr" is passed on as a string for the next level to build its own
                        // list from.
                        i.putExtra("child_arr", mResItemData.get("child_arr"));
                        mcontext.startActivity(i);
                    }
                }

            });
        }
    }
}
