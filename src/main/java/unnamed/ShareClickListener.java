/*
 * Handles clicks on a ShareActivity, with kind choosing between a save path and a share path; both
 * first report a share event with the content type and an action string. Kind 0 captures a bitmap
 * and saves it to the album, checking a storage permission first when one is named. Missing
 * permissions are listed in a confirm dialog, requested through a PermissionRequester if the user
 * agrees, and the save runs only once all are granted. Any other kind captures a bitmap and hands
 * it to the save-and-share launcher.
 */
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
import com.brivaza.base.utils.ImageUtils;
import com.brivaza.base.utils.PermissionUtils;
import com.brivaza.base.utils.SpanBuilder;
import com.brivaza.base.utils.StoragePermission;
import com.brivaza.base.utils.Time;
import com.evrato.talkmaster.en.model.ShareContent;
import com.evrato.talkmaster.en.module.Umeng;
import com.evrato.talkmaster.en.ui.activity.ShareActivity;
import com.evrato.talkmaster.en.ui.activity.ShareActivitySaveAndShareKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final    class ShareClickListener implements View.OnClickListener {
       /**
        * 0 selects the save path and any other value the share path; the constructor takes it as
        * its last argument.
        */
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
                    // The writer gets the bitmap, JPEG format, this name and quality 80. It is
                    // used only inside result, so nothing is written unless result runs.
                    String name = "ai_" + Time.instance.now() + ".jpg";
                    BitmapWriter bitmapWriter = new BitmapWriter(bitmap ,
                            Bitmap.CompressFormat.JPEG ,  name , 80);
                    String STORAGE_PERMISSION = StoragePermission.INSTANCE.getSTORAGE_PERMISSION();
                  // The save callback ignores its Boolean, saves the writer's image to the album,
                  // then recycles the bitmap. The bitmap can't be used after this, so the callback
                  // must run at most once per click.
                  Function1<Boolean, Unit> result = ok -> {
                        ImageUtils.saveToAlbum(activity, bitmapWriter);
                        bitmap.recycle();
                        return Unit.INSTANCE;
                    };
                    // No storage permission name is given, so the save runs immediately without
                    // any check.
                    if (STORAGE_PERMISSION == null) {
                        result.invoke(java.lang.Boolean.TRUE);
                    } else {
                        PermissionUtils permissionUtils = PermissionUtils.INSTANCE;
                               FragmentManager  fragmentManager =  activity.getSupportFragmentManager();
                        Iterable<String> permissionNames = Collections.singletonList(STORAGE_PERMISSION);
                        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                        // Each name is mapped to its PermissionInfo; since the source is a
                        // singleton list, this list ends up with exactly one entry.
                        Collection<PermissionInfo> permissionInfos = new ArrayList<>(10);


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
                            // A null lookup result ends the click with a NullPointerException
                            // here.
                            Objects.requireNonNull(permissionInfo);
                            boolean granted;
                          Function1<Context, Boolean> customCheck = permissionInfo.getExplicitGranted();
                            // A custom granted check, when present, decides on its own and
                            // replaces the SDK-level rule below.
                            if(customCheck != null) {
                                granted = customCheck.invoke(activity).booleanValue();
                            } else {
                                // Below the permission's minSdkLevel it counts as granted; from that
                                // level on it is checked.
                                if(android.os.Build.VERSION.SDK_INT >= permissionInfo.getMinSdkLevel()) {
                                    granted = PermissionUtils.INSTANCE.hasPermission((Context)(activity), permissionInfo.permission);
                                } else {
                                    granted = true;
                                }
                            }

                            if(!granted) {
                                deniedPermissions.add(element);
                            }
                        }

                       // Nothing is missing, so the save runs immediately.
                       if(deniedPermissions.isEmpty()) {
                            result.invoke(java.lang.Boolean.TRUE);
                        } else {
                            // Agreeing asks the system for the missing permissions and saves once all are granted.
                            Function1<Boolean, Unit> requestCallback = agreed -> {
                                if (agreed) {
                                    HashSet<String> names = new HashSet<>();
                                    for (Object missing : deniedPermissions) names.add(((PermissionInfo) missing).permission);
                                    // The requester gets the missing names as a set plus an empty
                                    // second set. Its callback saves only when allGranted is true,
                                    // so a partial grant saves nothing.
                                    new PermissionRequester(activity, null, names, Collections.emptySet()).request((allGranted, grantedList, deniedList) -> {
                                        if (allGranted) result.invoke(true);
                                        return Unit.INSTANCE;
                                    });
                                }
                                return Unit.INSTANCE;
                            };
                            if(deniedPermissions.isEmpty()) {
                                requestCallback.invoke(java.lang.Boolean.TRUE);
                            } else {
                                // Builds an explanation dialog that lists each missing
                                // permission's name in black at 16sp, followed by an indented
                                // usage line with its description.
                                ConfirmDialog dialog = new ConfirmDialog();
                                dialog.setTitle("我们需要您授予以下权限");
                                SpanBuilder spanBuilder = new SpanBuilder();
                                Iterator deniedIterator = ((Iterable)deniedPermissions).iterator();

                                while(deniedIterator.hasNext()) {
                                     element = deniedIterator.next();
                                    PermissionInfo info = (PermissionInfo)element;
                                    spanBuilder.append("\n", null, 0, 1);
                                    spanBuilder.appendColor(info.getName(), Color.BLACK, (int)AndroidKt.spToPx(16), 1);
                                    spanBuilder.append("\n\t·  用途: ", null, 0, "\n\t·  用途: ".length());
                                    spanBuilder.append(info.getDescription(), null, 0, info.getDescription().length());
                                    spanBuilder.append("\n", null, 0, 1);
                                }

                                dialog.setMessage(spanBuilder.build());
                                // Cancel is disabled so the user answers with a button. The middle
                                // button passes false, so nothing is requested or saved; the right
                                // button passes true and starts the request.
                                dialog.getDialogParams().setCancelable(false);
                                dialog.setMiddleButton("下次", true, null, true, true, true, true, false, false, () -> requestCallback.invoke(false));
                                dialog.setRightButton("开始授权", true, null, true, true, true, true, false, false, () -> requestCallback.invoke(true));
                                dialog.show(fragmentManager, "explain_permission");
                            }
                        }
                    }
                    return;
                // Any kind other than 0 reports the "share" action and passes a fresh capture to
                // the save-and-share launcher, with no permission check in this listener.
                default:
                    Umeng.INSTANCE.reportShare(from , content.getType() , "share");
                    Bitmap bitmap2 = activity.captureBitmap();
                    ShareActivitySaveAndShareKt.launchSaveAndShare(activity, bitmap2);
                    return;

            }
        }
    }
