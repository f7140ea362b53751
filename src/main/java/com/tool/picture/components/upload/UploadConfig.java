/*
 * Keeps a caller-supplied list of LocalMedia and shows it through an adapter that
 * getUploadAdapter() hands out. The adapter reads mPicList on every bind and every count. So
 * refreshAdapter, the delete marks and any outside edit all act on that one shared list, and each
 * is followed by notifyDataSetChanged. Comparing the list size with maxCount decides the cell
 * count and whether the trailing add cell shows.
 */
package com.tool.picture.components.upload;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tool.picture.utils.PictureSelectorUtil;

import java.util.ArrayList;

/**
 * Picture grid for uploads: the chosen pictures, each with a delete mark, then an add cell while
 * fewer than maxCount are chosen (the columns are the grid's layout manager's). The add cell calls setSelectDialog(); when that does not
 * handle it, the gallery opens. Picker answers come back through refreshAdapter (request 188).
 */
public class UploadConfig {

    private final Activity activity;
    /**
     * Stored as given, not copied: changes made here show in the caller's list, and the caller's
     * changes show here after the next notify.
     */
    private final ArrayList<LocalMedia> mPicList;
    private final int maxCount;
    private final UploadAdapter uploadAdapter = new UploadAdapter();

    public UploadConfig(Activity activity, RecyclerView recyclerView, ArrayList<LocalMedia> picList, int maxCount, int spanCount) {
        this.activity = activity;
        this.mPicList = picList;
        this.maxCount = maxCount;
    }

    /**
     * Add cell tapped: return true when the selection was opened here (e.g. a photo/camera dialog).
     */
    protected boolean setSelectDialog() {
        // The default answer is false, so unless a subclass overrides this and returns true, the
        // add cell always opens the gallery.
        return false;
    }

    public RecyclerView.Adapter getUploadAdapter() {
        return uploadAdapter;
    }

    public ArrayList<LocalMedia> getmPicList() {
        return mPicList;
    }

    /**
     * Adds the picked pictures (request 188) not yet in the list, up to maxCount.
     */
    public void refreshAdapter(Intent data) {
        // Walks the picker result in order, stops as soon as the list is full and skips anything
        // indexOf already finds. For example, with maxCount 9, seven pictures held and four new
        // ones picked, the first two are added and the loop breaks before the third.
        for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
            if (mPicList.size() >= maxCount) break;
            if (indexOf(media) < 0) mPicList.add(media);
        }
        uploadAdapter.notifyDataSetChanged();
    }

    /**
     * Request 9999 (a preview deleting pictures) is opened nowhere in this app; pictures are
     * deleted in the grid itself, so this only redraws it.
     */
    public void previewDelete(Intent data) {
        uploadAdapter.notifyDataSetChanged();
    }

    /**
     * Linear scan that returns the first index whose entry is the same object or has an equal
     * non-null compress path, else -1; an entry whose compress path is null matches only itself.
     */
    private int indexOf(LocalMedia media) {
        for (int i = 0; i < mPicList.size(); i++) {
            LocalMedia m = mPicList.get(i);
            if (m == media || (m.getCompressPath() != null && m.getCompressPath().equals(media.getCompressPath()))) {
                return i;
            }
        }
        return -1;
    }

    private class UploadAdapter extends RecyclerView.Adapter<Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(parent.getContext());
        }

        @Override
        public void onBindViewHolder(final Holder holder, int position) {
            boolean add = position >= mPicList.size();
            holder.add.setVisibility(add ? View.VISIBLE : View.GONE);
            holder.del.setVisibility(add ? View.GONE : View.VISIBLE);
            if (add) {
                // Holders are recycled, so an earlier picture request on this ImageView is cleared
                // here; otherwise a late load could paint a photo into the add cell.
                Glide.with(activity).clear(holder.iv);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!setSelectDialog()) {
                            PictureSelectorUtil.openGallery(activity, false, 0, mPicList, maxCount);
                        }
                    }
                });
            } else {
                Glide.with(activity).load(mPicList.get(position).getCompressPath())
                        .apply(RequestOptions.centerCropTransform()).into(holder.iv);
                // Removes a click listener left over from the add cell when this holder is reused
                // for a picture.
                holder.itemView.setOnClickListener(null);
                holder.del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at tap time, not captured at bind, because earlier
                        // deletions shift the rest. After notifyDataSetChanged and until the next
                        // layout it is NO_POSITION (-1), which the range check rejects.
                        int p = holder.getAdapterPosition();
                        if (p >= 0 && p < mPicList.size()) {
                            mPicList.remove(p);
                            // A full redraw rather than a single removal, because the add cell can
                            // return. With maxCount 3 and three pictures, deleting one leaves two
                            // pictures plus the add cell, still three cells.
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // With size 2 and maxCount 9 this gives 3 cells; with size 9 it gives 9 and no add
            // cell.
            return mPicList.size() < maxCount ? mPicList.size() + 1 : mPicList.size();
        }
    }

    private static class Holder extends RecyclerView.ViewHolder {
        final ImageView iv;
        final TextView add;
        final TextView del;

        Holder(Context context) {
            // Square cells: as high as the grid column is wide.
            super(new FrameLayout(context) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
                }
            });
            float density = context.getResources().getDisplayMetrics().density;
            int pad = (int) (5 * density);
            FrameLayout cell = (FrameLayout) itemView;
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            cell.setPadding(pad, pad, pad, pad);
            iv = new ImageView(context);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setBackgroundColor(Color.parseColor("#f2f2f2"));
            cell.addView(iv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            add = text(context, "+", 36, "#999999", Color.TRANSPARENT);
            cell.addView(add, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            del = text(context, "×", 16, "#ffffff", Color.parseColor("#80000000"));
            int size = (int) (22 * density);
            cell.addView(del, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
        }

        /**
         * setTextSize(float) takes scaled pixels, so sp follows the user's font size; color must
         * be a string Color.parseColor accepts, or it throws IllegalArgumentException.
         */
        private static TextView text(Context context, String s, int sp, String color, int bg) {
            TextView tv = new TextView(context);
            tv.setText(s);
            tv.setTextSize(sp);
            tv.setTextColor(Color.parseColor(color));
            tv.setBackgroundColor(bg);
            tv.setGravity(Gravity.CENTER);
            return tv;
        }
    }
}
