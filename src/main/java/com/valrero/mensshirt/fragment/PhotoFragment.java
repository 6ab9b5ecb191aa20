/*
 * Builds a list of phone albums from the device's image MediaStore and shows them in a two-column
 * grid. onCreateView clears the albums and albumNames vectors, finds the views, makes the adapter
 * and starts loadMyPhotos. onPreExecute shows a progress dialog, doInBackground runs the query on
 * a worker thread, and onPostExecute binds the grid or shows the empty layout, then dismisses the
 * dialog. The two vectors are filled in step, one name per album, and the adapter reads albums
 * directly.
 */
package com.valrero.mensshirt.fragment;

import android.app.Dialog;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valrero.mensshirt.R;
import com.valrero.mensshirt.adapter.PhoneAlbumAdapter;
import com.valrero.mensshirt.common.Share;
import com.valrero.mensshirt.model.PhoneAlbum;
import com.valrero.mensshirt.model.PhonePhoto;

import java.io.File;
import java.util.Iterator;
import java.util.Vector;

public class PhotoFragment extends Fragment {

    private static final String TAG = PhotoFragment.class.getSimpleName();

    private RecyclerView rcv_album;
    private PhoneAlbumAdapter albumAdapter;
    private GridLayoutManager gridLayoutManager;
    private LinearLayout iv_no_photo;

    /**
     * Albums in the order their buckets first appear in the newest-first query results.
     */
    Vector<PhoneAlbum> albums = new Vector<>();
    /**
     * Names of the albums above, in the same order; used for the quick contains test before albums
     * is searched.
     */
    Vector<String> albumNames = new Vector<>();
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * The adapter over the albums vector is made here and bound to the grid once the scan is done,
     * so the grid never lays out a list that a worker thread is filling.
     */
    private void initView(View view) {
        rcv_album = view.findViewById(R.id.rcv_album);
        iv_no_photo = view.findViewById(R.id.iv_no_photo);

        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        rcv_album.setLayoutManager(gridLayoutManager);

        albumAdapter = new PhoneAlbumAdapter(getActivity(), albums);
    }

    /**
     * Fills albums from MediaStore, on a worker thread: it touches no view. Any exception,
     * including a non-numeric id, ends the scan and keeps only the albums built so far.
     */
    private void initViewAction() {
        Cursor cursor = null;
        try {
            Uri queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            // Selection that closes the WHERE clause early to group the rows
            String queryRule = "1) GROUP BY 1,(2";
            String imageColumns[] =
                    {
                            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                            MediaStore.Images.Media.DATA,
                            MediaStore.Images.Media._ID};
            // Newest first, so the first row seen for a bucket, which gives the album its cover
            // and id, is its most recently modified image.
            String imageOrderBy = "date_modified DESC";

            // The provider puts the selection in parentheses after WHERE, so the text reads (1)
            // GROUP BY 1,(2), grouping on the first two projected columns, bucket name and file
            // path.
            cursor = getActivity().getContentResolver().query(queryUri,
                    imageColumns,
                    queryRule,
                    null,
                    imageOrderBy);
            // A null or empty cursor adds no album, and onPostExecute then shows the empty state.
            if ((cursor != null) && (cursor.getCount() > 0)) {
                Log.i("DeviceImageManager", " query count=" + cursor.getCount());

                if (cursor.moveToFirst()) {
                    String bucketName;
                    String data;
                    String imageId;
                    // Column indexes are looked up once, before the loop; each is -1 if the
                    // provider leaves that column out.
                    int bucketNameColumn = cursor.getColumnIndex(
                            MediaStore.Images.Media.BUCKET_DISPLAY_NAME);

                    int imageUriColumn = cursor.getColumnIndex(
                            MediaStore.Images.Media.DATA);
                    int idColumn =
                            cursor.getColumnIndex(MediaStore.Images.Media._ID);

                    do {
                        // Get the field values
                        bucketName = cursor.getString(bucketNameColumn);
                        data = cursor.getString(imageUriColumn);
                        imageId = cursor.getString(idColumn);
                        // Create a new Photo instance with the data from the record
                        PhonePhoto photo = new PhonePhoto();
                        photo.setAlbumName(bucketName);
                        photo.setPhotoUri(data);
                        photo.setId(Integer.valueOf(imageId));

                        // For a known bucket, find its album and add the photo; for an unknown
                        // bucket, start a new album with this photo as its cover.
                        if (albumNames.contains(bucketName)) {
                            for (PhoneAlbum album : albums) {
                                if (album.getName().equals(bucketName)) {
                                    // File.length is 0 for an empty or missing file, so such rows
                                    // are skipped. Only the bounds are decoded, which reads the
                                    // header without allocating pixels, and the photo is added
                                    // only when both sides are positive, so a file that can't be
                                    // decoded is left out.
                                    if (new File(data).length() != 0l) {
                                        BitmapFactory.Options options = new BitmapFactory.Options();
                                        options.inJustDecodeBounds = true;
                                        BitmapFactory.decodeFile(new File(data).getAbsolutePath(), options);
                                        int imageheight = options.outHeight;
                                        int imagewidth = options.outWidth;
                                        if (imageheight > 0 && imagewidth > 0) {
                                            album.getAlbumPhotos().add(photo);
                                        }

                                        Log.i("DeviceImageManager", "A photo was added to album => " + bucketName);
                                    }else{
                                        Log.e( "initViewAction: ","data --> "+ data+" size --> "+ new File(data).length() );
                                    }
                                    // Names in albumNames are unique, so at most one album matches
                                    // and the search stops there.
                                    break;
                                }
                            }
                        } else {
                            // A new album checks only the length, not the decoded size. Example:
                            // rows A/x.jpg, B/e.jpg of length 0, then B/y.jpg give album A, then
                            // no album for e.jpg, then album B with y.jpg as cover, since B was
                            // not yet in albumNames.
                            if (new File(data).length() != 0l) {
                                PhoneAlbum album = new PhoneAlbum();
                                Log.i("DeviceImageManager", "A new album was created => " + bucketName);
                                album.setId(photo.getId());
                                album.setName(bucketName);
                                album.setCoverUri(photo.getPhotoUri());
                                album.getAlbumPhotos().add(photo);
                                Log.i("DeviceImageManager", "A photo was added to album => " + bucketName);
                                albums.add(album);
                                albumNames.add(bucketName);
                            }
                        }


                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Non-static inner task, so it reads and writes this fragment's vectors, views and adapter
     * directly; only doInBackground runs off the main thread.
     */
    public class loadMyPhotos extends AsyncTask<Void, Void, Void> {

        private Dialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is made before the attachment check, and it is shown only when the
            // fragment has an activity and a dialog came back.
            progressDialog = Share.showProgress(getActivity(), "");
            if (getActivity() != null) {
                if (progressDialog != null) {
                    progressDialog.show();
                }
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {

            initViewAction();

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // An empty vector, after an empty cursor or an early exception, shows the empty layout
            // instead of the grid.
            if (albums != null && albums.size() > 0) {
                iv_no_photo.setVisibility(View.GONE);
                rcv_album.setVisibility(View.VISIBLE);

                // The adapter is normally made in initView; it is made here only if that field is
                // still null.
                if (albumAdapter == null) {
                    albumAdapter = new PhoneAlbumAdapter(getActivity(), albums);
                }
                // Binding happens only now, after the worker has finished writing albums, and the
                // notify makes the adapter redraw the filled vector.
                rcv_album.setAdapter(albumAdapter);
                albumAdapter.notifyDataSetChanged();

            } else {
                rcv_album.setVisibility(View.GONE);
                iv_no_photo.setVisibility(View.VISIBLE);
            }

            // Dismissed only while showing, so a dialog that never appeared is left alone.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Creates the fragment with an empty argument bundle; the fragment reads no arguments.
     */
    public static PhotoFragment newInstance() {
        Bundle args = new Bundle();
        PhotoFragment fragment = new PhotoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo, container, false);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());

        // A view made again for this fragment scans again: the albums start empty.
        albums.clear();
        albumNames.clear();
        initView(view);

        // Each new view starts a fresh task, and its onPostExecute uses the views found just above
        // in initView.
        new loadMyPhotos().execute();

        return view;
    }
}
