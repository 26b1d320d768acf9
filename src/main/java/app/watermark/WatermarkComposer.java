/*
 * Stitches a header image, a list of photos, an optional separator line and a footer into one
 * bitmap, then saves it and records its path. composeAsync queues composeAndSave on
 * BackgroundExecutor. composeAndSave picks a layout by layout type and wraps the result with
 * addBorder unless the theme tag is "Empty". It writes the file to a directory chosen by
 * VersionChecker, registers the path with AlbumStore, preferences and AlbumRecorder, and then
 * calls back. Every layout draws from top to bottom: header at y 0, then the photo rows, the line
 * and the footer.
 */
package app.watermark;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;

import com.zenvirel.watermark.R;
import com.zenvirel.watermark.app.WmApplication;
import com.zenvirel.watermark.data.info.PictureInfo;
import com.zenvirel.watermark.data.info.ThemeData;

import java.util.ArrayList;
import java.util.List;

import logging.Logger;
import paths.PathConfig;
import repository.AlbumStore;
import utils.AlbumRecorder;
import utils.BackgroundExecutor;
import utils.BitmapSaver;
import utils.BitmapUtils;
import utils.DimenUtils;
import utils.PrefsHelper;
import utils.ScreenUtils;
import utils.VersionChecker;

/**
 * 水印图片合成器
 *
 */
public class WatermarkComposer {

    /**
     * 默认宽度
     */
    public int getDefaultWidth() {
        // Used as the canvas width when no header/footer pair is given. For example, a screen
        // width of 1080 gives 1620.
        float screenWidth = ScreenUtils.getScreenWidth();
        return (int) (screenWidth * 1.5f);
    }

    /**
     * Receives the saved file path, or null when no bitmap was produced. It runs on the thread
     * that ran composeAndSave, which is the executor thread when the work was started through
     * composeAsync.
     */
    public interface ResultCallback {
        void onResult(String path);
    }

    /**
     * 计算并保存为图片
     */
    private void composeAndSave(int layoutType, Bitmap headerBitmap, Bitmap buttomBitmap, Bitmap lineBitmap
            , List<PictureInfo> albumEntityList, int orientation, ThemeData themeData,
                                ResultCallback callback) {
        // Any layoutType other than 1, 2 or 3 leaves this null, so nothing is saved and the
        // callback gets null.
        Bitmap mergedBitmap = null;

        // 根据排版类型来设置不同的排版
        if (layoutType == 1) {
            // 竖版
            mergedBitmap = layoutVertical(headerBitmap, buttomBitmap, lineBitmap, albumEntityList);
        }
        else if (layoutType == 2) {
            // 双列
            mergedBitmap = layoutTwoColumns(headerBitmap, buttomBitmap, lineBitmap, albumEntityList, orientation);
        } else if (layoutType == 3) {
            // 三列
            mergedBitmap = layoutThreeColumns(headerBitmap, buttomBitmap, lineBitmap, albumEntityList, orientation);
        }
        // 添加边框
        if (mergedBitmap != null && !"Empty".equals(themeData.ptTag)) {
            // themeData is only read here once a bitmap exists. The border enlarges the image
            // before saving, so the width and height recorded below include the frame.
            mergedBitmap = addBorder(mergedBitmap, themeData);
        }
        // 处理合并后的图片
        String albumPath = null;
        // Without a bitmap, no file, album entry or preference is written.
        if (mergedBitmap == null) {
            if (callback != null) {
                callback.onResult(null);
            }
            return;
        }
        // 保存到文件
        if (VersionChecker.isNewVersion()) {
            // The version check only chooses the saver and target directory. Both branches produce
            // the path used identically below.
            String filePath = BitmapSaver.saveForNewVersion(mergedBitmap, PathConfig.getNewVersionDir(null));
            albumPath = filePath;
        } else {
            albumPath = BitmapSaver.saveForOldVersion(mergedBitmap, PathConfig.getOldVersionDir(null));
        }

        Logger.debug("bitmapMergeManager : path == " + albumPath);
        // The same path is recorded three times, in order: in the album store, under the
        // "key_album_imgpath" preference, and in AlbumRecorder with the final pixel size. The
        // callback fires only after all three.
        AlbumStore.add(albumPath, -1L);
        // 保存到Preferences中
        PrefsHelper.putString("key_album_imgpath", albumPath);
        // 保存到数据中
        AlbumRecorder.record(0L, albumPath, mergedBitmap.getWidth(), mergedBitmap.getHeight());
        // 发送回调
        if (callback != null) {
            callback.onResult(albumPath);
        }
    }


    /**
     * 竖向排列
     */
    public final Bitmap layoutVertical(Bitmap headerBitmap, Bitmap buttomBitmap, Bitmap lineBitmap
            , List<PictureInfo> albumEntityList) {
        // Header and footer heights are measured only when both are present. Otherwise
        // headerHeight stays 0 and the photos start at the top of the canvas.
        int headerWidth = 0, headerHeight = 0, buttomHeight = 0, totalHeight = 0;
        if (headerBitmap != null && buttomBitmap != null) {
            headerWidth = headerBitmap.getWidth();
            headerHeight = headerBitmap.getHeight();
            buttomHeight = buttomBitmap.getHeight();
            totalHeight += headerHeight + buttomHeight;
        }
        if (headerWidth == 0) {
            // With no header pair, the width falls back to getDefaultWidth, and every photo is
            // scaled to it.
            headerWidth = getDefaultWidth();
        }
        int lineHeight = (lineBitmap == null) ? 0 : lineBitmap.getHeight();
        totalHeight += lineHeight;
        List<Bitmap> bitmapList = new ArrayList<Bitmap>();
        // Photos that fail to decode are skipped and add no height.
        for (PictureInfo albumEntity : albumEntityList) {
            Bitmap temp = BitmapFactory.decodeFile(albumEntity.albumPath);
            if (temp == null) {
                continue;
            }
            // 宽度不一致时按比例缩放到统一宽度
            if (temp.getWidth() != headerWidth) {
                // The factor makes each photo as wide as the canvas. For example, a 1080-wide
                // photo on a 1620-wide canvas gets 1620 / 1080 = 1.5, and its scaled height is
                // what gets added to the total.
                float scaleW = 1.0f * headerWidth / temp.getWidth();
                temp = BitmapUtils.scale(temp, scaleW);
            }
            totalHeight += temp.getHeight();
            bitmapList.add(temp);
        }
        // A zero total (no header pair, no line, no decodable photo) would make createBitmap
        // reject the size, so the screen height is used instead.
        if (totalHeight == 0) {
            totalHeight = ScreenUtils.getScreenHeight();
        }
        // This canvas is not filled, so any area left uncovered stays transparent, unlike in the
        // column layouts.
        Bitmap bitmap = Bitmap.createBitmap(headerWidth, totalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int offset = 0;
        if (headerBitmap != null) {
            canvas.drawBitmap(headerBitmap, 0, 0, null);
        }
        for (Bitmap temp : bitmapList) {
            // Photos stack directly under the header; offset accumulates their scaled heights.
            canvas.drawBitmap(temp, 0, headerHeight + offset, null);
            offset += temp.getHeight();
        }
        if (lineBitmap != null) {
            canvas.drawBitmap(lineBitmap, 0, headerHeight + offset, null);
        }
        if (buttomBitmap != null) {
            // The footer sits below the line, whose height counts as 0 when there is no line.
            canvas.drawBitmap(buttomBitmap, 0, headerHeight + lineHeight + offset, null);
        }
        return bitmap;
    }

    /**
     * 双列拼接
     */
    public final Bitmap layoutTwoColumns(Bitmap headerBitmap, Bitmap buttomBitmap, Bitmap lineBitmap,
                                    List<PictureInfo> albumEntityList, int orientation) {
        // 图片间没有间隔
        int perWidth = 0;
        int headerWidth = 0, headerHeight = 0, buttomHeight = 0;
        int totalHeight = 0;
        if (headerBitmap != null && buttomBitmap != null) {
            // In the column layouts, the header and footer are enlarged by 1.5 first. Their new
            // width sets the canvas width, so a 1080-wide header yields a 1620-wide canvas.
            headerBitmap = BitmapUtils.scale(headerBitmap, 1.5f);
            buttomBitmap = BitmapUtils.scale(buttomBitmap, 1.5f);

            headerWidth = headerBitmap.getWidth();
            headerHeight = headerBitmap.getHeight();
            buttomHeight = buttomBitmap.getHeight();
            totalHeight += headerHeight + buttomHeight;
        }
        if (headerWidth == 0) {
            headerWidth = getDefaultWidth();
        }
        int lineHeight = (lineBitmap == null) ? 0 : lineBitmap.getHeight();
        totalHeight += lineHeight;
        // 横竖排比例
        int row = albumEntityList.size() / 2 + albumEntityList.size() % 2;
        perWidth = headerWidth / 2;
        float columnWidth = headerWidth / 2.0f;
        // Cells are 4:3 (height to column width) by default and 16:9 when orientation is 1. A 1620
        // canvas gives 810-wide columns with cells 1080 high, or 1440 high with orientation 1.
        float rowHeight = 4.0f * columnWidth / 3.0f;
        if (orientation == 1) {
            rowHeight = columnWidth * 16.0f / 9.0f;
        }
        int perHeight = (int) rowHeight;
        // The photo area is taken from the unrounded row height: 3 rows of 1080 add 3240 to the
        // total.
        int h = (int) (row * rowHeight);
        // 通通设置的相同的宽高
        totalHeight += h;

        List<Bitmap> bitmapList = new ArrayList<Bitmap>();
        Bitmap temp = null;
        for (int i = 0; i < row; i++) {
            // 新建图片行
            temp = Bitmap.createBitmap(headerWidth, (int) perHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(temp);

            // 设置每行的一组图片，左右排列
            Bitmap tempLeft = null, tempRight = null;
            // scaleW is shared by both photos in the row, but every branch sets it before use, so
            // one photo's factor never carries over to the next.
            float scaleW = 1.0f;

            // 位置
            int A = (i * 2);
            // Row i holds list entries 2i and 2i+1, so row 1 takes photos 2 and 3. With an odd
            // count, the last row's right cell is left empty.
            int B = (i * 2 + 1);

            // 图片A
            if (A < albumEntityList.size()
                    && (tempLeft = BitmapFactory.decodeFile(albumEntityList.get(A).albumPath)) != null) {
                // A photo that is not already exactly cell-sized is fitted in two passes. First,
                // landscape or square photos are scaled to the cell width and portrait ones to the
                // cell height. Then, if the other side still exceeds the cell, the photo is shrunk
                // again. For example, 4000x3000 in an 810x1080 cell gets 810/4000 = 0.2025, about
                // 810x607, which already fits, so the second factor is 1.
                if (tempLeft.getWidth() != perWidth || tempLeft.getHeight() != perHeight) {
                    if (tempLeft.getWidth() >= tempLeft.getHeight()) {
                        scaleW = 1.0f * perWidth / tempLeft.getWidth();
                    } else {
                        scaleW = 1.0f * perHeight / tempLeft.getHeight();
                    }
                    tempLeft = BitmapUtils.scale(tempLeft, scaleW);
                    if (tempLeft.getWidth() < tempLeft.getHeight()) {
                        if (tempLeft.getWidth() > perWidth) {
                            scaleW = 1.0f * perWidth / tempLeft.getWidth();
                        } else {
                            scaleW = 1.0f;
                        }
                    } else {
                        if (tempLeft.getHeight() > perHeight) {
                            scaleW = 1.0f * perHeight / tempLeft.getHeight();
                        } else {
                            scaleW = 1.0f;
                        }
                    }
                    // 重新压缩
                    tempLeft = BitmapUtils.scale(tempLeft, scaleW);
                }
                // Centres the photo in the left cell. Math.abs keeps both offsets non-negative
                // whichever side is larger.
                int offsetLeftA = Math.abs(perWidth - tempLeft.getWidth()) / 2;
                canvas.drawBitmap(tempLeft, offsetLeftA, Math.abs(perHeight - tempLeft.getHeight()) / 2, null);
            }
            // 图片B
            if (B < albumEntityList.size()
                    && (tempRight = BitmapFactory.decodeFile(albumEntityList.get(B).albumPath)) != null) {
                if (tempRight.getWidth() != perWidth || tempRight.getHeight() != perHeight) {
                    // Same two-pass fit as the left photo, with the portrait test written the
                    // other way round; square photos still take the width branch.
                    if (tempRight.getWidth() < tempRight.getHeight()) {
                        scaleW = 1.0f * perHeight / tempRight.getHeight();
                    } else {
                        scaleW = 1.0f * perWidth / tempRight.getWidth();
                    }
                    tempRight = BitmapUtils.scale(tempRight, scaleW);
                    if (tempRight.getWidth() < tempRight.getHeight()) {
                        if (tempRight.getWidth() > perWidth) {
                            scaleW = 1.0f * perWidth / tempRight.getWidth();
                        } else {
                            scaleW = 1.0f;
                        }
                    } else {
                        if (tempRight.getHeight() > perHeight) {
                            scaleW = 1.0f * perHeight / tempRight.getHeight();
                        } else {
                            scaleW = 1.0f;
                        }
                    }
                    // 重新压缩
                    tempRight = BitmapUtils.scale(tempRight, scaleW);
                }
                int offsetLeftB = Math.abs(perWidth - tempRight.getWidth()) / 2;
                // Drawn one column width to the right, centred in the second cell.
                canvas.drawBitmap(tempRight, offsetLeftB + perWidth, Math.abs(perHeight - tempRight.getHeight()) / 2, null);
            }

            bitmapList.add(temp);
        }
        // Reached only when there is no header pair, no line and no row, i.e. an empty list
        // without a header and footer.
        if (totalHeight == 0) {
            totalHeight = ScreenUtils.getScreenHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(headerWidth, totalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int offset = 0;
        // Filling the canvas white first makes the margins around fitted photos, and any empty
        // cell, show white rather than transparent.
        bitmap.eraseColor(Color.parseColor("#FFFFFFFF"));
        if (headerBitmap != null) {
            canvas.drawBitmap(headerBitmap, 0, 0, null);
        }
        for (Bitmap bitmapVS : bitmapList) {
            // Rows stack under the header with no gap, each one cell high.
            canvas.drawBitmap(bitmapVS, 0, headerHeight + offset, null);
            offset += bitmapVS.getHeight();
        }
        if (lineBitmap != null) {
            canvas.drawBitmap(lineBitmap, 0, headerHeight + offset, null);
        }
        if (buttomBitmap != null) {
            canvas.drawBitmap(buttomBitmap, 0, headerHeight + lineHeight + offset, null);
        }

        return bitmap;
    }

    /**
     * 三列拼接
     */
    public final Bitmap layoutThreeColumns(Bitmap headerBitmap, Bitmap buttomBitmap, Bitmap lineBitmap,
                                      List<PictureInfo> albumEntityList, int orientation) {
        // 图片间没有间隔
        int perWidth = 0;

        // 版面头部区域：测量位置坐标等
        int headerWidth = 0, headerHeight = 0, buttomHeight = 0;
        int totalHeight = 0;
        if (headerBitmap != null && buttomBitmap != null) {
            headerBitmap = BitmapUtils.scale(headerBitmap, 1.5f);
            buttomBitmap = BitmapUtils.scale(buttomBitmap, 1.5f);
            headerWidth = headerBitmap.getWidth();
            headerHeight = headerBitmap.getHeight();
            buttomHeight = buttomBitmap.getHeight();
            totalHeight += headerHeight + buttomHeight;
        }
        if (headerWidth == 0) {
            headerWidth = getDefaultWidth();
        }

        int lineHeight = (lineBitmap == null) ? 0 : lineBitmap.getHeight();
        totalHeight += lineHeight;
        // Rows are the count divided by three, rounded up: 7 photos give 2 + 1 = 3 rows.
        int row = albumEntityList.size() / 3 + ((albumEntityList.size() % 3 > 0) ? 1 : 0);
        perWidth = headerWidth / 3;
        float columnWidth = headerWidth / 3.0f;
        // A 1620 canvas gives 540-wide columns with cells 720 high, or 960 high when orientation
        // is 1.
        float rowHeight = 4.0f * columnWidth / 3.0f;

        // 横竖排比例
        if (orientation == 1) {
            rowHeight = columnWidth * 16.0f / 9.0f;
        }
        int perHeight = (int) rowHeight;

        int h = (int) (row * rowHeight);
        // 通通设置的相同的宽高
        totalHeight += h;

        List<Bitmap> bitmapList = new ArrayList<Bitmap>();
        Bitmap temp = null;
        for (int i = 0; i < row; i++) {
            // Reassigned on each row with the same values computed before the loop.
            perWidth = headerWidth / 3;
            perHeight = (int) rowHeight;

            // 新建图片行
            temp = Bitmap.createBitmap(headerWidth, perHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(temp);
            // 设置每行的一组图片，左右排列
            Bitmap tempLeft = null, tempMiddle = null, tempRight = null;
            float scaleW = 1.0f;

            // 位置
            int A = (i * 3);
            int B = (i * 3 + 1);
            int C = (i * 3 + 2);
            int offsetLeftA = 0;

            // 图片A
            if (A < albumEntityList.size()
                    && (tempLeft = BitmapFactory.decodeFile(albumEntityList.get(A).albumPath)) != null) {
                if (tempLeft.getWidth() != perWidth || tempLeft.getHeight() != perHeight) {
                    if (tempLeft.getWidth() >= tempLeft.getHeight()) {
                        scaleW = 1.0f * perWidth / tempLeft.getWidth();
                    } else {
                        scaleW = 1.0f * perHeight / tempLeft.getHeight();
                    }
                    tempLeft = BitmapUtils.scale(tempLeft, scaleW);
                    if (tempLeft.getWidth() < tempLeft.getHeight()) {
                        if (tempLeft.getWidth() > perWidth) {
                            scaleW = 1.0f * perWidth / tempLeft.getWidth();
                        } else {
                            scaleW = 1.0f;
                        }
                    } else {
                        if (tempLeft.getHeight() > perHeight) {
                            scaleW = 1.0f * perHeight / tempLeft.getHeight();
                        } else {
                            scaleW = 1.0f;
                        }
                    }
                    // 重新压缩
                    tempLeft = BitmapUtils.scale(tempLeft, scaleW);
                }

                offsetLeftA = Math.abs((perWidth - tempLeft.getWidth())) / 2;
                canvas.drawBitmap(tempLeft, offsetLeftA, Math.abs((perHeight - tempLeft.getHeight())) / 2, null);
            }

            // 图片B
            if (B < albumEntityList.size()
                    && (tempMiddle = BitmapFactory.decodeFile(albumEntityList.get(B).albumPath)) != null) {
                if (tempMiddle.getWidth() != perWidth || tempMiddle.getHeight() != perHeight) {
                    // Unlike the left photo, a portrait middle or right photo is scaled to the
                    // cell height only when it is taller than the cell, so smaller ones are not
                    // enlarged. For example, a 300x500 photo in a 540x720 cell stays 300x500 and
                    // is drawn at offsets 120 and 110 within its cell.
                    if (tempMiddle.getWidth() >= tempMiddle.getHeight()) {
                        scaleW = 1.0f * perWidth / tempMiddle.getWidth();
                    } else if (tempMiddle.getHeight() > perHeight) {
                        scaleW = 1.0f * perHeight / tempMiddle.getHeight();
                    } else {
                        scaleW = 1.0f;
                    }
                    tempMiddle = BitmapUtils.scale(tempMiddle, scaleW);
                    if (tempMiddle.getWidth() < tempMiddle.getHeight()) {
                        if (tempMiddle.getWidth() > perWidth) {
                            scaleW = 1.0f * perWidth / tempMiddle.getWidth();
                        } else {
                            scaleW = 1.0f;
                        }
                    } else {
                        if (tempMiddle.getHeight() > perHeight) {
                            scaleW = 1.0f * perHeight / tempMiddle.getHeight();
                        } else {
                            scaleW = 1.0f;
                        }
                    }
                    // 重新压缩
                    tempMiddle = BitmapUtils.scale(tempMiddle, scaleW);
                }
                // The middle column starts one column width in. These offsets skip the Math.abs
                // used for the outer columns.
                int offsetMiddleB = (perWidth - tempMiddle.getWidth()) / 2;
                canvas.drawBitmap(tempMiddle, offsetMiddleB + perWidth, (perHeight - tempMiddle.getHeight()) / 2, null);
            }

            // 图片C
            if (C < albumEntityList.size()
                    && (tempRight = BitmapFactory.decodeFile(albumEntityList.get(C).albumPath)) != null) {
                if (tempRight.getWidth() != perWidth || tempRight.getHeight() != perHeight) {
                    if (tempRight.getWidth() >= tempRight.getHeight()) {
                        scaleW = 1.0f * perWidth / tempRight.getWidth();
                    } else if (tempRight.getHeight() > perHeight) {
                        scaleW = 1.0f * perHeight / tempRight.getHeight();
                    } else {
                        scaleW = 1.0f;
                    }
                    tempRight = BitmapUtils.scale(tempRight, scaleW);
                    if (tempRight.getWidth() < tempRight.getHeight()) {
                        if (tempRight.getWidth() > perWidth) {
                            scaleW = 1.0f * perWidth / tempRight.getWidth();
                        } else {
                            scaleW = 1.0f;
                        }
                    } else {
                        if (tempRight.getHeight() > perHeight) {
                            scaleW = 1.0f * perHeight / tempRight.getHeight();
                        } else {
                            scaleW = 1.0f;
                        }
                    }
                    // 重新压缩
                    tempRight = BitmapUtils.scale(tempRight, scaleW);
                }
                int offsetRightC = Math.abs((perWidth - tempRight.getWidth())) / 2;
                // The third column starts at two column widths: with 1620 / 3 = 540, that is x =
                // 1080.
                canvas.drawBitmap(tempRight, offsetRightC + perWidth * 2, Math.abs((perHeight - tempRight.getHeight())) / 2, null);
            }

            bitmapList.add(temp);
        }
        if (totalHeight == 0) {
            totalHeight = ScreenUtils.getScreenHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(headerWidth, totalHeight, Bitmap.Config.ARGB_8888);
        // Filled white before drawing, as in the two-column layout.
        bitmap.eraseColor(Color.parseColor("#FFFFFFFF"));
        Canvas canvas = new Canvas(bitmap);
        int offset = 0;
        if (headerBitmap != null) {
            canvas.drawBitmap(headerBitmap, 0, 0, null);
        }
        for (Bitmap bitmapCS : bitmapList) {
            canvas.drawBitmap(bitmapCS, 0, headerHeight + offset, null);
            offset += bitmapCS.getHeight();
        }
        if (lineBitmap != null) {
            canvas.drawBitmap(lineBitmap, 0, headerHeight + offset, null);
        }
        if (buttomBitmap != null) {
            canvas.drawBitmap(buttomBitmap, 0, headerHeight + lineHeight + offset, null);
        }

        return bitmap;
    }

    /**
     * 在后台线程中合成并保存图片
     */
    public void composeAsync(final Bitmap headerBitmap, final Bitmap buttomBitmap,
                             final Bitmap lineBitmap, final List<PictureInfo> albumEntityList,
                             final ThemeData themeData, final int orientation,
                             final int layoutType, final ResultCallback callback) {
        // Returns at once. The bitmaps and the list are read later on the executor thread, after
        // this method has returned.
        BackgroundExecutor.getInstance().execute(() -> composeAndSave(layoutType, headerBitmap, buttomBitmap, lineBitmap, albumEntityList,
                orientation, themeData, callback));
    }

    /**
     * 添加边框：
     *
     * @param originBitmap：原图
     */
    public final Bitmap addBorder(Bitmap originBitmap, ThemeData themeData) {
        // The merge_side dimension is converted by DimenUtils and halved into mergeSide. The new
        // bitmap is mergeSide larger in each dimension, and the image is drawn at mergeSide / 2,
        // which leaves a frame of that width on every side. For example, mergeSide 20 turns
        // 1620x4000 into 1640x4020 with a 10-pixel frame.
        int px = (int) WmApplication.getAppContext().getResources().getDimension(R.dimen.merge_side);
        int mergeSide = DimenUtils.convert(px) / 2;
        Logger.debug("mergeSide: side == " + mergeSide);
        Bitmap bgBitmap = Bitmap.createBitmap(originBitmap.getWidth() + mergeSide, originBitmap.getHeight() + mergeSide, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bgBitmap);
        // Filling with the theme colour before drawing leaves that colour visible only in the
        // frame.
        bgBitmap.eraseColor(themeData.backColor);
        canvas.drawBitmap(originBitmap, mergeSide / 2, mergeSide / 2, null);
        return bgBitmap;
    }

}
