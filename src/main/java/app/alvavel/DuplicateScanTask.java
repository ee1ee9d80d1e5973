/*
 * Scans every image in MediaStore in the background for runs of near-identical photos and fills
 * the activity's group list. Paths are read in capture order and grouped greedily. The first
 * remaining path collects the paths that follow it, as long as each one has an EXIF DateTime less
 * than 3 minutes from the first and a perceptual hash close enough to it. Each group of two or
 * more becomes a DataModel at the head of activity.listDataModel. activity.totalSize sums the file
 * sizes of every grouped photo after the first. onPostExecute then shows either the empty state or
 * the clean button.
 */
package app.alvavel;

import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.view.View;

import com.lib.base.model.DataModel;
import com.lib.base.model.FileType;
import com.lib.base.model.SimilarPhoto;
import com.lib.similar.activity.SimilarPhotoActivity;

import app.ads.PerceptualHash;
import app.media.ExifReader;
import app.ui.ProgressRunnable;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public final class DuplicateScanTask extends AsyncTask<String, Integer, DataModel> {

    public final SimilarPhotoActivity activity;

    public DuplicateScanTask(SimilarPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final DataModel doInBackground(String[] params) {
        ArrayList group;
        SimilarPhotoActivity activity = this.activity;
        activity.cachedItems.clear();
        ArrayList paths = new ArrayList();
        // Sorted by capture time, so photos taken close together come next to each other.
        Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data"}, null, null, MediaStore.Images.Media.DATE_TAKEN);
        if (cursor != null) {
            int columnIndexOrThrow = cursor.getColumnIndexOrThrow("_data");
            while (cursor.moveToNext()) {
                paths.add(cursor.getString(columnIndexOrThrow));
            }
            cursor.close();
        }
        // Reset before summing, so a rescan does not add to the previous total.
        activity.totalSize = 0L;
        int size = paths.size();
        if (size != 0) {
            // i counts rounds, not positions in paths, and only feeds the progress value. Each
            // round that builds a group removes at least its first path, so paths shrinks, and
            // rounds after it is down to one path do nothing.
            for (int i = 0; i < size; i++) {
                if (paths.size() > 1) {
                    group = new ArrayList();
                    // The head of the remaining list anchors the group, and every candidate is
                    // compared with it, not with the previous member.
                    String firstPath = (String) paths.get(0);
                    group.add(firstPath);
                    for (int i2 = 1; i2 < paths.size(); i2++) {
                        String path = (String) paths.get(i2);
                        long time1 = 0L;
                        long time2 = 0L;
                        try {
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
                            String dateTime1 = new ExifReader(firstPath).getAttribute("DateTime");
                            String dateTime2 = new ExifReader(path).getAttribute("DateTime");
                            // A missing DateTime, or a read or parse failure, leaves that time at
                            // 0.
                            time1 = dateTime1 != null ? simpleDateFormat.parse(dateTime1).getTime() : 0L;
                            if (dateTime2 != null) {
                                time2 = simpleDateFormat.parse(dateTime2).getTime();
                            }
                        } catch (IOException | ParseException e) {
                            e.printStackTrace();
                        }
                        long abs = Math.abs(time1 - time2);
                        // The group ends at the first candidate when the anchor has no date, or
                        // when the candidate is 180000 ms (3 minutes) or more away from it.
                        // Because paths are in capture order, a group is a run of neighbouring
                        // photos.
                        if (time1 == 0 || abs >= 180000) {
                            break;
                        }
                        // Both images are decoded and hashed again for every candidate, the anchor
                        // included.
                        byte[] computePerceptualHash = PerceptualHash.computePerceptualHash(PerceptualHash.decodeScaledBitmap(new File(firstPath)));
                        File file = new File(path);
                        byte[] computePerceptualHash2 = PerceptualHash.computePerceptualHash(PerceptualHash.decodeScaledBitmap(file));
                        // When the hash lengths differ, the candidate is skipped without ending
                        // the group, and later paths are still checked.
                        if (computePerceptualHash.length == computePerceptualHash2.length) {
                            // Count the bits in which the two hashes differ
                            int diffBits = 0;
                            for (int i4 = 0; i4 < computePerceptualHash2.length; i4++) {
                                int xorBits = (computePerceptualHash[i4] ^ computePerceptualHash2[i4]) & 255;
                                while (xorBits != 0) {
                                    // Clears the lowest set bit, so the loop runs once per
                                    // differing bit; for example, 0b1011 takes three passes.
                                    xorBits &= xorBits - 1;
                                    diffBits++;
                                }
                            }
                            // The allowed bit difference shrinks as the time gap grows
                            boolean similar = abs < 1000 ? diffBits <= 24 : abs < 2000 ? diffBits <= 20 : abs < 3000 ? diffBits <= 18 : diffBits <= 16;
                            // For example, a 2.5 s gap allows up to 18 differing bits, while any
                            // gap of 3 s or more allows 16. A hash mismatch ends the group just as
                            // a time gap does.
                            if (!similar) {
                                break;
                            }
                            // Only members after the anchor add to totalSize, so the anchor's file
                            // size is not counted.
                            group.add((String) paths.get(i2));
                            if (file.exists() && file.isFile()) {
                                activity.totalSize += file.length();
                            }
                        }
                    }
                } else {
                    // A single remaining path cannot form a pair, so the round does nothing.
                    group = null;
                }
                if (group != null) {
                    // One-member groups are dropped, but their path is still removed from paths
                    // below.
                    if (group.size() > 1) {
                        DataModel dataModel = new DataModel();
                        String date = "--";
                        try {
                            // The title date comes from the anchor's EXIF DateTime and stays "--"
                            // when it is missing or the read fails. A value that cannot be parsed
                            // is rethrown as a RuntimeException.
                            String dateTime = new ExifReader((String) group.get(0)).getAttribute("DateTime");
                            if (dateTime != null) {
                                date = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(new SimpleDateFormat("yyyy:MM:dd HH:mm:ss").parse(dateTime));
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (ParseException e) {
                            throw new RuntimeException(e);
                        }
                        dataModel.setTitleGroup(date + " " + group.size() + " Similarity");
                        ArrayList photos = new ArrayList();
                        for (int i6 = 0; i6 < group.size(); i6++) {
                            SimilarPhoto photo = new SimilarPhoto();
                            photo.setFile((String) group.get(i6));
                            photo.setTypeFile(FileType.getType((String) group.get(i6)));
                            // Only the anchor is set unchecked here, so it is left out when
                            // checked photos are collected for deletion.
                            if (i6 == 0) {
                                photo.setChecked(false);
                            }
                            photos.add(photo);
                        }
                        dataModel.setListDuplicate(photos);
                        // Inserting at index 0 puts later groups ahead of earlier ones.
                        activity.listDataModel.add(0, dataModel);
                        // Progress is the round number over the starting path count; for example,
                        // round 25 of 200 paths reports 12. It is posted to the UI thread because
                        // this runs in the background.
                        activity.runOnUiThread(new ProgressRunnable(activity, (i * 100) / size, 1));
                    }
                    // Removes the anchor and every member, so none of them is grouped again.
                    paths.removeAll(group);
                }
            }
        }
        return null;
    }

    @Override
    public final void onPostExecute(DataModel dataModel) {
        super.onPostExecute(dataModel);
        // A cancelled scan leaves the activity's flags and views untouched.
        if (!isCancelled()) {
            SimilarPhotoActivity activity = this.activity;
            activity.isScanFinished = true;
            // With no groups, totalSize is zeroed and the empty state is shown instead of the
            // clean button.
            if (activity.listDataModel.isEmpty()) {
                activity.totalSize = 0L;
                activity.updateEmptyState(true);
                return;
            }
            // Progress is set to 100 only when at least one group was found.
            activity.runOnUiThread(new ProgressRunnable(activity, 100, 1));
            activity.binding.divider.setVisibility(View.VISIBLE);
            activity.binding.btnClean.setVisibility(View.VISIBLE);
            activity.binding.btnClean.setOnClickListener(new androidx.appcompat.app.AppClickListener(this, 18));
        }
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public final void onProgressUpdate(Integer[] values) {
        super.onProgressUpdate(values);
    }
}
