/*
 * Shows a grid of category cards, each built from a map that holds a title, an asset path for the
 * thumbnail and either PDF details or child data. onBindViewHolder decodes the thumbnail from the
 * app's assets and sets the card background. A click on a card checks the map's keys and opens one
 * of three screens: the PDF viewer, the custom products screen, or the next level of
 * subcategories, which is passed the "child_arr" string.
 */
package com.valnevo.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valnevo.radcomm.CustomProductActivity;
import com.valnevo.radcomm.PDFActivity;
import com.valnevo.radcomm.R;
import com.valnevo.radcomm.SubCategoryActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    private Context mcontext;
    private ArrayList<HashMap<String, String>> mDataset;

    /**
     * Same contract as the list methods of a plain RecyclerView adapter: add needs an index from 0
     * to size, and remove throws IndexOutOfBoundsException when the map is not in the list.
     */
    public void add(int position, HashMap<String, String> item) {
        mDataset.add(position, item);
        notifyItemInserted(position);
    }

    public void remove(HashMap<String, String> item) {
        int position = mDataset.indexOf(item);
        mDataset.remove(position);
        notifyItemRemoved(position);
    }

    public CategoryAdapter(Context context , ArrayList<HashMap<String, String>> myDataset) {
        mcontext = context;
        mDataset = myDataset;
    }

    int[] iconArr = { R.drawable.radcomm_logo };

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_parent, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The map for this position supplies the "text" and "thumb" values; the click handler
        // reads the map again at click time.
        HashMap<String, String> hashMap = mDataset.get(position);
        holder.txtText.setText(hashMap.get("text"));
        // "thumb" is a path inside the app's assets. If it cannot be opened, the row shows the
        // no-thumbnail image rather than a recycled holder's previous one.
        try (InputStream ims = mcontext.getAssets().open(hashMap.get("thumb")))
        {
            Bitmap bmp = BitmapFactory.decodeStream(ims);
            holder.imgThumb.setImageBitmap(bmp);
        }
        catch(IOException ex)
        {
            holder.imgThumb.setImageResource(R.drawable.no_thumbnail);
        }

        // Views before API level 16 have no setBackground, so the older setBackgroundDrawable is
        // used there; both branches set the same drawable.
        if (Build.VERSION.SDK_INT < 16) {
            holder.layRow.setBackgroundDrawable(ContextCompat.getDrawable(mcontext, R.drawable.bg_grid));
        } else {
            holder.layRow.setBackground(ContextCompat.getDrawable(mcontext, R.drawable.bg_grid));
        }
    }


    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder  {

        public ImageView imgThumb;
        public TextView txtText;
        public CardView cardCategory;
        public LinearLayout layRow;

        public ViewHolder(View view) {
            super(view);
            imgThumb = (ImageView) view.findViewById(R.id.imgThumb);
            txtText = (TextView) view.findViewById(R.id.txtText);
            cardCategory = (CardView) view.findViewById(R.id.cardCategory);
            layRow = (LinearLayout) view.findViewById(R.id.layRow);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getLayoutPosition gives the row as the user sees it on screen, which matches
                    // mDataset once any pending changes have been drawn.
                    int pos = getLayoutPosition();
                    HashMap<String, String> hashMap = mDataset.get(pos);
                    // A map with "pdf_path" counts as a leaf; its "pdf_title" is compared,
                    // ignoring case, against "Custom Products" to choose between the PDF viewer
                    // and the custom products screen.
                    if(hashMap.containsKey("pdf_path") && !hashMap.get("pdf_title").equalsIgnoreCase("Custom Products")) {
                        Intent intent = new Intent(mcontext, PDFActivity.class);
                        intent.putExtra("pdf_text", hashMap.get("text"));
                        intent.putExtra("pdf_title", hashMap.get("pdf_title"));
                        intent.putExtra("pdf_path", hashMap.get("pdf_path"));
                        intent.putExtra("pdf_qr", hashMap.get("pdf_qr"));
                        mcontext.startActivity(intent);
                    }else if(hashMap.containsKey("pdf_path") && hashMap.get("pdf_title").equalsIgnoreCase("Custom Products")) {
                        Intent intent = new Intent(mcontext, CustomProductActivity.class);
                        mcontext.startActivity(intent);
                    }else{
                        // A map without "pdf_path" is treated as a branch, and its "child_arr"
                        // string is handed on as is for the next screen to parse.
                        Intent intent = new Intent(mcontext,SubCategoryActivity.class);
                        intent.putExtra("child_arr", hashMap.get("child_arr"));
                        mcontext.startActivity(intent);

                    }
                }
            });
        }

    }
}
