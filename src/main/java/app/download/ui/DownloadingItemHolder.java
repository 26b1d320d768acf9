/*
 * Row holder for an active download that caches the row's views once. updateProgress turns a
 * status code, byte counts and a speed into the size text, a percentage bar, the name with that
 * percentage appended, the action button's background and tag, and a speed or status line. The
 * button's tag carries a localized label (pause, resume or install) chosen from the status.
 * setFileName must be called before updateProgress, which reads and rewrites fileName.
 */
package app.download.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elbebex.tools.filemanager.R;

import app.util4.FileSizeUtils;

import application.AppContext;

import log.Logger;

/**
 * 下载任务视图的ViewHolder
 *
 */
public class DownloadingItemHolder extends RecyclerView.ViewHolder {

    public ImageView iconView;
    public Button actionButton, moreButton;
    public TextView nameView;

    public TextView sizeView;
    // download-progress-bar
    public ProgressBar progressBar;
    // download-speed-or-status
    public TextView speedView;
    // 文件名
    public String fileName;

    public LinearLayout itemParent;
    public LinearLayout deleteMoreContainer;


    public LinearLayout pageSourceLayout;
    public LinearLayout deleteLayout;
    public LinearLayout againLayout;

    /**
     * Group and child index set through setPositions; they are only stored here.
     */
    public int groupPosition;
    public int childPosition;

    public DownloadingItemHolder(View itemView) {
        super(itemView);
        bindViews();
    }

    /**
     * Looks up a child of the row's root view; returns null when the id is absent.
     */
    public final View findView(int id) {
        return itemView.findViewById(id);
    }

    public final void bindViews() {
        iconView = (ImageView) findView(R.id.download_icon);
        nameView = (TextView) findView(R.id.download_name);
        sizeView = (TextView) findView(R.id.download_size);
        progressBar = (ProgressBar) findView(R.id.downloading_progress_bar);
        moreButton = (Button) findView(R.id.download_more);
        actionButton = (Button) findView(R.id.downloading_action);
        speedView = (TextView) findView(R.id.download_speed_or_status);
        itemParent = (LinearLayout) findView(R.id.download_item_parent);

        deleteMoreContainer = (LinearLayout) findView(R.id.delete_more_container);
        pageSourceLayout = (LinearLayout) findView(R.id.page_source_layout);
        deleteLayout = (LinearLayout) findView(R.id.download_delete);
        againLayout = (LinearLayout) findView(R.id.download_again_layout);

    }

    /**
     * Only 0 and 1 are handled: 0 sets the pause drawable and 1 the action drawable, and any other
     * value leaves the button unchanged. updateProgress passes 1 only for the paused group and 0
     * for every other status.
     */
    public final void updateActionButton(int status) {
        switch (status) {
            case 0:
                resetProgress(status, progressBar);
                actionButton.setBackgroundResource(R.drawable.download_pause);
                break;
            case 1:
                resetProgress(status, progressBar);
                actionButton.setBackgroundResource(R.drawable.download_action);
                break;
        }
    }

    /**
     * Makes the line visible and fills the download_speed template with the speed formatted by
     * FileSizeUtils.formatSizeFromKb. updateProgress calls this on every update, and most statuses
     * then overwrite the text through showStatus.
     */
    public final void showSpeed(long speed) {
        speedView.setVisibility(View.VISIBLE);
        speedView.setText(
                speedView.getResources().getString(R.string.download_speed,
                        FileSizeUtils.formatSizeFromKb(speed)));
    }

    /**
     * Takes a string resource id, not a status code, and wraps its text in the download_status
     * template.
     */
    public final void showStatus(int task_status) {
        Context context = speedView.getContext();
        speedView.setVisibility(View.VISIBLE);
        speedView.setText(context.getString(R.string.download_status,
                context.getString(task_status)));
        // Error text gets a colour span from the fourth character (index 3) to the end, and the
        // view's base text colour stays as last set. Every other status recolours the whole view
        // instead.
        if (task_status == R.string.download_error) {
            SpannableString spannableString = new SpannableString(context
                    .getString(R.string.download_status, context.getString(task_status)));
            spannableString.setSpan(
                    new ForegroundColorSpan(context.getResources().getColor(R.color.download_error))
                    , 3, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            speedView.setText(spannableString);
        } else {
            speedView.setTextColor(
                    context.getResources().getColor(R.color.download_item_status));
        }
    }


    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void updateProgress(int status, long current, long total, long speed) {
        // The size line shows only the total, formatted by FileSizeUtils.formatSize.
        sizeView.setText(String.format("%s", FileSizeUtils.formatSize(total)));
        // The percent is computed in float and truncated: current 512 and total 2048 give 0.25 ×
        // 100 = 25. A zero or negative value on either side shows 0.
        if (current > 0 && total > 0) {
            progressBar.setProgress((int) ((float) current / total * 100));
        } else {
            progressBar.setProgress(0);
        }

        // The name is spliced into the format string itself, so a literal % would be read as a
        // format specifier. Replacing it with _ avoids that, and it also changes the stored
        // fileName for later calls.
        fileName = fileName.replace("%", "_");
        // Shows for example report.pdf（25%） with full-width parentheses, taking the percentage
        // from the bar after it was set above.
        nameView.setText(String.format(fileName + "\uff08%s\uff09", progressBar.getProgress() + "%"));

        Logger.debug("statusCode " + status);
        showSpeed(speed);
        // Cases 0 and -1 fall through, so 0 logs three warnings and -1 logs two, and all three end
        // in the paused state with the resume tag. Every case except 3 replaces the speed just
        // shown with a status line; 3 keeps the speed visible.
        switch (status) {
            case 0:
                Logger.warn("downloading INVALID_STATUS");
                // falls through
            case -1:
                Logger.warn("downloading error");
                // falls through
            case -2:
                Logger.warn("downloading paused");
                actionButton.setTag(
                        AppContext.getInstance().getResources().getString(R.string.resume));
                updateActionButton(1);
                showStatus(R.string.download_paused);
                break;
            case 2:
            case 6:
            case 10:
            case 11:
                actionButton
                        .setTag(AppContext.getInstance().getResources().getString(R.string.pause));
                updateActionButton(0);
                showStatus(R.string.waiting);
                break;
            case 3:
                actionButton
                        .setTag(AppContext.getInstance().getResources().getString(R.string.pause));
                updateActionButton(0);
                break;
            // Status 4 keeps the pause drawable but tags the button with the install label and
            // shows downloaded.
            case 4:
                actionButton
                        .setTag(AppContext.getInstance().getResources().getString(R.string.install));
                updateActionButton(0);
                showStatus(R.string.downloaded);
                break;
            case 1:
                actionButton
                        .setTag(AppContext.getInstance().getResources().getString(R.string.pause));
                updateActionButton(0);
                showStatus(R.string.waiting);
                break;
            case 5:
                actionButton
                        .setTag(AppContext.getInstance().getResources().getString(R.string.pause));
                updateActionButton(0);
                showStatus(R.string.retrying);
                break;
            default:
                actionButton
                        .setTag(AppContext.getInstance().getResources().getString(R.string.pause));
                updateActionButton(0);
                showStatus(R.string.waiting);
                break;
        }
    }

    public static void resetProgress(int status, ProgressBar progressBar) {
    }

    /**
     * Stores both indexes with no range check; nothing in this class reads them.
     */
    public void setPositions(int groupPosition,int childPosition) {
        this.childPosition=childPosition;
        this.groupPosition=groupPosition;
    }
}
