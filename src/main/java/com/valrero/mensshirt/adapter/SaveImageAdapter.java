/*
 * Lists saved image files as square thumbnails, each with open, delete and share actions. Opening
 * stores the clicked index in Share.selectGalleryImgPos and starts ViewSaveImagesActivity.
 * Deleting asks for confirmation, then removes the path from the list and the file from storage,
 * and rebinds every row. Sharing sends the file and a promotional text through a chooser. Each
 * bind runs inside a try/catch that only prints the stack trace.
 */
package com.valrero.mensshirt.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.valrero.mensshirt.R;
import com.valrero.mensshirt.activity.ViewSaveImagesActivity;
import com.valrero.mensshirt.common.Share;
import com.valrero.mensshirt.widget.recycleview.CustomRecyclerViewAdapter;

import java.io.File;
import java.util.ArrayList;

public class SaveImageAdapter extends CustomRecyclerViewAdapter {


    private Activity activity;
    private ArrayList<String> images;

    public SaveImageAdapter(Activity activity, ArrayList<String> images) {
        this.activity = activity;
        // The list is held by reference, so a deletion here also changes the caller's list.
        this.images = images;
    }

    public class Holder extends CustomRecyclerViewAdapter.CustomRecycleViewHolder {

        private ImageView images,iv_delete,iv_item_share;

        public Holder(View itemView) {
            super(itemView);
            images = (ImageView) itemView.findViewById(R.id.ivItemGridImage);
            iv_delete = (ImageView) itemView.findViewById(R.id.iv_delete);
            iv_item_share = (ImageView) itemView.findViewById(R.id.iv_item_share);

        }
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public CustomRecyclerViewAdapter.CustomRecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_saved_images, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final CustomRecyclerViewAdapter.CustomRecycleViewHolder holder, final int position) {
        Holder h = (Holder) holder;

        try {
            final String imagePath = images.get(position);

            h.images.setScaleType(ImageView.ScaleType.FIT_XY);
            // Width and height are both a quarter of Share.screenHeight, which makes the cells
            // square. For example, 1600 gives 400 by 400 pixels.
            h.images.getLayoutParams().height = Share.screenHeight/4;
            h.images.getLayoutParams().width = Share.screenHeight/4;

            // NetworkPolicy.OFFLINE keeps Picasso off the network, which a local file does not
            // need anyway. The same progress drawable serves as both placeholder and error image,
            // so an unreadable file keeps looking as if it were still loading.
            Picasso.with(activity).load(new File(imagePath)).networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(R.drawable.progress_animation)
                    .error(R.drawable.progress_animation)
                    .into(h.images);

            h.images.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The index reaches the viewer only through this static field, because the
                        // intent carries no extras.
                        Share.selectGalleryImgPos = position;
                        Intent intent = new Intent(activity.getApplicationContext(), ViewSaveImagesActivity.class);
                        activity.startActivity(intent);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

            h.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                    builder.setMessage(activity.getResources().getString(R.string.msg_delete));
                    builder.setPositiveButton("Yes",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                    // The entry is removed by its path value rather than by index,
                                    // so the right entry goes even if positions have shifted since
                                    // this bind. notifyDataSetChanged then rebinds all rows, which
                                    // renews the positions captured by the listeners.
                                    images.remove(imagePath);
                                    File file = new File(imagePath);
                                    file.delete();
                                    SaveImageAdapter.this.notifyDataSetChanged();
                                }
                            });
                    builder.setNegativeButton("No",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.cancel();
                                }
                            });
                    builder.show();
                }
            });

            h.iv_item_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {



                        // The share text is built from the app's package name, so it points at
                        // whichever package is running.
                        String link = "Its awesome,Check out this app!\n\nDownload it for free at\n https://play.google.com/store/apps/details?id=" +activity.getPackageName() +"\nMen's Shirt";
                        File template = new File(imagePath);
                        // If the file no longer exists, the click does nothing.
                        if (template.exists()) {
                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.setType("image/*");
                            // The image is attached as a file URI taken directly from the stored
                            // path.
                            share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(template));
                            share.putExtra(Intent.EXTRA_SUBJECT, ""+activity.getResources().getString(R.string.app_name));
                            share.putExtra(Intent.EXTRA_TEXT, link);
                            // The chooser makes the user pick a target app on every share instead
                            // of reusing a default.
                            activity.startActivity(Intent.createChooser(share, "Share "+activity.getResources().getString(R.string.app_name)));
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });


        } catch (Exception e) {
            // An exception aborts the rest of the bind, so the row keeps whatever was set before
            // it.
            e.printStackTrace();
        }
        }
    }
