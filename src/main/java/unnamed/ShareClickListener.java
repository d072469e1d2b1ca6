package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.brivaza.base.ui.dialogs.ConfirmDialog;
import com.brivaza.base.utils.AndroidKt;
import com.brivaza.base.utils.BitmapWriter;
import com.brivaza.base.utils.ImageUtils$saveToAlbum$1;
import com.brivaza.base.utils.PermissionUtils;
import com.brivaza.base.utils.PermissionUtils$explainPermissionDialog$1$1;
import com.brivaza.base.utils.PermissionUtils$explainPermissionDialog$1$2;
import com.brivaza.base.utils.PermissionUtils$requirePermissionWith$1;
import com.brivaza.base.utils.PermissionUtilsKt$requirePermissionWith$2;
import com.brivaza.base.utils.SpanBuilder;
import com.brivaza.base.utils.StoragePermission;
import com.brivaza.base.utils.Time;
import com.evrato.talkmaster.en.model.ShareContent;
import com.evrato.talkmaster.en.module.Umeng;
import com.evrato.talkmaster.en.ui.activity.ShareActivity;
import com.evrato.talkmaster.en.ui.activity.ShareActivity$initView$2$1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

/**
 * kind 0 saves the captured view to the album and every other kind shares it; both report from and
 * the content type first.
 */
public final    class ShareClickListener implements View.OnClickListener {
       public final   int kind;
       public final  String from;
        public final  ShareContent    content;
        public final    ShareActivity activity;

    public ShareClickListener(String from, ShareContent content, ShareActivity activity, int kind) {
        this.kind = kind;
        this.from = from;
        this.content = content;
        this.activity = activity;
    }

        @Override
        public final void onClick(View it) {
            switch (kind) {
                case 0:
                    Umeng.INSTANCE.reportShare(from ,
                            content.getType() ,"save");
                    Bitmap bitmap = activity.captureBitmap();
                    // The name comes from Time.instance.now(), so two saves that read the same
                    // value produce the same file name.
                    String name = "ai_" + Time.instance.now() + ".jpg";
                    BitmapWriter bitmapWriter = new BitmapWriter(bitmap ,
                            Bitmap.CompressFormat.JPEG ,  name , 0 , 8);
                    String STORAGE_PERMISSION = StoragePermission.STORAGE_PERMISSION;
                  ps<Boolean, bg1> result = new ImageUtils$saveToAlbum$1(activity ,  bitmapWriter , null);
                    // A null storage permission means no request is made and the save runs at
                    // once.
                    if (STORAGE_PERMISSION == null) {
                        result.invoke(java.lang.Boolean.TRUE);
                    } else {
                        PermissionUtils permissionUtils = PermissionUtils.INSTANCE;
                               FragmentManager  fragmentManager =  activity.getSupportFragmentManager();
                        Iterable  permissionNames = gs0.כ(STORAGE_PERMISSION);
                        n20.ה(fragmentManager, "supportFragmentManager");
                        PermissionUtilsKt$requirePermissionWith$2 callback2 = new PermissionUtilsKt$requirePermissionWith$2(activity);
                        Collection  permissionInfos = (Collection)(new ArrayList(u3.ؠ(permissionNames, 10)));


                        Iterator nameIterator = permissionNames.iterator();

                        while(nameIterator.hasNext()) {
                           String permissionName = (String)nameIterator.next();
                            permissionInfos.add(permissionUtils.findPermission(permissionName));
                        }

                        Iterable infoIterable = (Iterable)permissionInfos;

                        // keep only the permissions that are still missing on this SDK level
                        ArrayList deniedPermissions = new ArrayList();
                        Iterator infoIterator = infoIterable.iterator();

                        Object element;
                        while(infoIterator.hasNext()) {
                            element = infoIterator.next();
                            PermissionInfo permissionInfo = (PermissionInfo)element;
                            Objects.requireNonNull(permissionInfo);
                            boolean granted;
                          ps<Context, Boolean> customCheck = permissionInfo.customCheck;
                            // A custom check replaces the SDK range test entirely for that
                            // permission.
                            if(customCheck != null) {
                                granted = customCheck.invoke(activity).booleanValue();
                            } else {
                                // The range is inclusive at both ends and outside it the
                                // permission counts as granted; e.g. maxSdkVersion 28 on SDK 33 is
                                // never requested.
                                if(android.os.Build.VERSION.SDK_INT <= permissionInfo.maxSdkVersion && android.os.Build.VERSION.SDK_INT >= permissionInfo.minSdkVersion) {
                                    granted = PermissionUtils.hasPermission((Context)(activity), permissionInfo.permission);
                                } else {
                                    granted = true;
                                }
                            }

                            if(!granted) {
                                deniedPermissions.add(element);
                            }
                        }

                       // With nothing missing the save runs without the explanation dialog.
                       if(deniedPermissions.isEmpty()) {
                            result.invoke(java.lang.Boolean.TRUE);
                        } else {
                            ps<Boolean, bg1> requestCallback = new PermissionUtils$requirePermissionWith$1(result, callback2, deniedPermissions, true);
                            if(deniedPermissions.isEmpty()) {
                                requestCallback.invoke(java.lang.Boolean.TRUE);
                            } else {
                                ConfirmDialog dialog = new ConfirmDialog();
                                dialog.title = "我们需要您授予以下权限";
                                SpanBuilder spanBuilder = new SpanBuilder();
                                Iterator deniedIterator = ((Iterable)deniedPermissions).iterator();

                                while(deniedIterator.hasNext()) {
                                     element = deniedIterator.next();
                                    PermissionInfo info = (PermissionInfo)element;
                                    SpanBuilder.append$default(spanBuilder, "\n", null, 0, 0, 14);
                                    // Each missing permission adds one block: its label in black
                                    // at 16sp, then a line with its purpose.
                                    spanBuilder.appendColor(info.label, Color.BLACK, (int)AndroidKt.spToPx(16), 1);
                                    SpanBuilder.append$default(spanBuilder, "\n\t·  用途: ", null, 0, 0, 14);
                                    SpanBuilder.append$default(spanBuilder, info.purpose, null, 0, 0, 14);
                                    SpanBuilder.append$default(spanBuilder, "\n", null, 0, 0, 14);
                                }

                                dialog.message = spanBuilder.build();
                                // Not cancelable, so the dialog closes only through the middle or
                                // right button, and both pass control to requestCallback.
                                dialog.options.cancelable = false;
                                ConfirmDialog.setMiddleButton$default(dialog, "下次", false, null, true, new PermissionUtils$explainPermissionDialog$1$1(requestCallback), 6, null);
                                ConfirmDialog.setRightButton$default(dialog, "开始授权", false, null, true, new PermissionUtils$explainPermissionDialog$1$2(requestCallback), 6, null);
                                dialog.show(fragmentManager, "explain_permission");
                            }
                        }
                    }
                    bitmap.recycle();
                    return;
                default:
                    Umeng.INSTANCE.reportShare(from , content.getType() , "share");
                    Bitmap bitmap2 = activity.captureBitmap();
                    // Unlike the save branch, this branch does not recycle the captured bitmap; it
                    // passes it to the share job.
                    u7df.ב(ds0.ח(activity) , null , null ,
                            new ShareActivity$initView$2$1(activity ,  bitmap2 , null) ,  3 , null);
                    return;

            }
        }
    }
