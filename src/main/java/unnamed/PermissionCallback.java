/*
 * Routes an activity-result callback of a PermissionFragment to one handler, chosen by the kind
 * code fixed at construction. Kind 0 sorts a map of grant results into the fragment's
 * PermissionRequester sets and rechecks the leftovers against the context. It then finishes the
 * fragment's PermissionTask, shows a dialog through the requester's dialog dispatcher, or passes
 * denied permissions to its rationale handler. Kind 1 does the same for background location alone.
 * Kinds 2 to 5 call the fragment's next request step, and any other kind delivers the requester's
 * result permissions to the task.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.u5df;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public final class PermissionCallback implements ResultCallback4{
      /**
       * Switch code for accept: 0 expects a Map of grant results, 1 a single Boolean for
       * background location, 2 to 5 an ActivityResult that starts a follow-up request, and any
       * other value an ActivityResult that delivers results.
       */
      public final  int kind;
   /**
    * Fragment whose permissionBuilder, chainTask, host and context this callback reads and
    * updates; together with kind it is the only state the callback holds.
    */
   public final  PermissionFragment owner ;

/**
 * The int argument becomes kind, which decides how accept casts its argument: to a Map, a Boolean
 * or an ActivityResult. An argument of the wrong type for the kind throws ClassCastException.
 */
public PermissionCallback(
                          PermissionFragment fragment, int msg
                          ){
    this.kind = msg;
    this.owner = fragment;

}
    // kind selects which launcher result this callback handles
    @Override
    public final void accept(Object arg) {

        // Each case copies owner into a local first, and every case ends in break or return, so no
        // case falls through into the next.
        switch (kind){
            case 0: {
                PermissionFragment fragment= owner;
                    // Keys are permission names and values are Boolean grant flags; a null value
                    // would throw NullPointerException when it is unboxed below.
                    Map grantResults = (Map)arg;
                    int defaultCode = PermissionFragment.DEFAULT_CODE;
                    n20.ו(fragment, "this$0");
                    n20.ה(grantResults, "grantResults");
                    // If the builder isn't ready the whole result is dropped: no sets change and
                    // the task is neither finished nor continued.
                    if(!fragment.isBuilderReady()){
                        return;
                    }else{

                            // The requester is read again from the fragment before every access
                            // instead of being held once, so each step sees whatever the fragment
                            // currently holds.
                            PermissionRequester requester = fragment.permissionBuilder;
                            if(requester == null){
                                n20.מ("pb");
                            }

                            // The granted set is rebuilt from this result and the recheck below,
                            // while the rationale and denied sets keep entries from earlier rounds
                            // until an entry here moves them.
                            requester.grantedPermissions.clear();
                            // These two lists cover this round only. permanentDeniedPermission
                            // collects denials whose host check is true, and noMoreAskPermission
                            // collects the rest. They decide which follow-up runs.
                            ArrayList permanentDeniedPermission = new ArrayList();
                            ArrayList noMoreAskPermission = new ArrayList();
                            // Each entry only changes the set membership of its own permission, so
                            // the final set contents don't depend on the map's iteration order.
                            Iterator entryIterator = ((Iterable)grantResults.entrySet()).iterator();

                            while(entryIterator.hasNext()) {
                                Entry entry = (Entry)entryIterator.next();
                                String permission = (String)entry.getKey();
                                // A permission granted now joins granted and leaves both the
                                // rationale and the denied set, clearing any state from an earlier
                                // denial.
                                if(((Boolean)entry.getValue()).booleanValue()) {
                                    requester = fragment.permissionBuilder;
                                    if(requester == null) {
                                        n20.מ("pb");
                                    }

                                    requester.grantedPermissions.add(permission);
                                    requester = fragment.permissionBuilder;
                                    if(requester == null) {
                                        n20.מ("pb");
                                    }

                                    requester.rationalePermissions.remove(permission);
                                    requester = fragment.permissionBuilder;
                                    if(requester == null) {
                                        n20.מ("pb");
                                    }

                                    requester.deniedPermissions.remove(permission);
                                } else {
                                    u5df fragmentHost = fragment.host;
                                    // A null host counts as false, so every denial then goes to
                                    // the denied branch.
                                    if(fragmentHost != null && fragmentHost.י(permission)) {
                                        // Example: the result {CAMERA=false} with a true host
                                        // check puts CAMERA into permanentDeniedPermission and
                                        // into the rationale set.
                                        permanentDeniedPermission.add(permission);
                                        requester = fragment.permissionBuilder;
                                        if(requester == null) {
                                            n20.מ("pb");
                                        }

                                        requester.rationalePermissions.add(permission);
                                    } else {
                                        // This permission moves from the rationale set to the
                                        // denied set, so the dialog and the rationale handler
                                        // later see it only among the denied.
                                        noMoreAskPermission.add(permission);
                                        requester = fragment.permissionBuilder;
                                        if(requester == null) {
                                            n20.מ("pb");
                                        }

                                        requester.deniedPermissions.add(permission);
                                        requester = fragment.permissionBuilder;
                                        if(requester == null) {
                                            n20.מ("pb");
                                        }

                                        requester.rationalePermissions.remove(permission);
                                    }
                                }
                            }

                            // permissions may have been granted meanwhile, e.g. from the settings screen
                            ArrayList recheckPermissions = new ArrayList();
                            requester = fragment.permissionBuilder;
                            if(requester == null) {
                                n20.מ("pb");
                            }

                            // The recheck runs only after the map has been sorted, so it covers
                            // permissions just denied in this round as well as ones left over from
                            // earlier rounds in either set.
                            recheckPermissions.addAll((Collection)requester.rationalePermissions);
                            requester = fragment.permissionBuilder;
                            if(requester == null) {
                                n20.מ("pb");
                            }

                            recheckPermissions.addAll((Collection)requester.deniedPermissions);
                            Iterator recheckIterator = recheckPermissions.iterator();

                            while(recheckIterator.hasNext()) {
                                String permission = (String)recheckIterator.next();
                                if(PermissionChecks.isPermissionGranted(fragment.getContext(), permission)) {
                                    requester = fragment.permissionBuilder;
                                    if(requester == null) {
                                        n20.מ("pb");
                                    }

                                    requester.rationalePermissions.remove(permission);
                                    requester = fragment.permissionBuilder;
                                    if(requester == null) {
                                        n20.מ("pb");
                                    }

                                    requester.grantedPermissions.add(permission);
                                }
                            }

                            requester = fragment.permissionBuilder;
                            if(requester == null) {
                                n20.מ("pb");
                            }

                            boolean shouldFinish1;
                            // The task is done only when granted has as many entries as
                            // allPermissions. For example, 3 requested and 3 granted finishes at
                            // once, while 2 of 3 goes on to the follow-up choice.
                            if(requester.grantedPermissions.size() == fragment.permissionBuilder.allPermissions.size()) {
                                shouldFinish1 = true;
                            } else {
                                shouldFinish1 = false;
                            }
            boolean shouldFinish;
                            if(shouldFinish1) {
                                PermissionTask allGrantedTask = fragment.chainTask;
                                if(allGrantedTask == null) {
                                    n20.מ("task");
                                }

                                // All granted: the task finishes and the method returns at once,
                                // skipping the pendingFinish reset at the end.
                                allGrantedTask.finish();
                                return;
                            } else {
                                    requester = fragment.permissionBuilder;
                                    if(requester == null) {
                                        n20.מ("pb");
                                    }

                                    // The dialog takes priority over the rationale handler, but
                                    // only if a dispatcher is set and this round produced at least
                                    // one permission in permanentDeniedPermission.
                                    if(requester.dialogDispatcher != null && !permanentDeniedPermission.isEmpty()) {
                                        EventSource dialogSource = fragment.permissionBuilder.dialogDispatcher;
                                        n20.ג(dialogSource);
                                        PermissionTask dialogTask = fragment.chainTask;
                                        if(dialogTask == null) {
                                            n20.מ("task");
                                        }

                                        PermissionDialogScope dialogScope = dialogTask.getDialogScope();
                                        PermissionRequester currentRequester = fragment.permissionBuilder;
                                        if(currentRequester == null) {
                                            n20.מ("pb");
                                        }

                                        // The dialog receives a copy of the whole rationale set,
                                        // including entries from earlier rounds, not just this
                                        // round's permanentDeniedPermission.
                                        ArrayList rationaleList = new ArrayList((Collection)currentRequester.rationalePermissions);
                                        dialogSource.showPermissionDialog(dialogScope, rationaleList);
                                        requester = fragment.permissionBuilder;
                                        if(requester == null) {
                                            n20.מ("pb");
                                        }

                                        // This round's noMoreAskPermission entries are parked in
                                        // deniedForDialog, so a later round can still send them to
                                        // the rationale handler even if it brings no new denials.
                                        requester.deniedForDialog.addAll((Collection)noMoreAskPermission);
                                        shouldFinish = false;
                                    } else {
                                        requester = fragment.permissionBuilder;
                                        if(requester == null) {
                                            n20.מ("pb");
                                        }

                                        // The handler runs when this round produced fresh denials
                                        // or deniedForDialog holds parked ones. Those are cleared
                                        // before the handler is called, so each parked entry is
                                        // handed over at most once.
                                        if(requester.rationaleHandler != null
                                                && (!noMoreAskPermission.isEmpty() || !requester.deniedForDialog.isEmpty())) {
                                            PermissionRequester handlerRequester = fragment.permissionBuilder;
                                            if(handlerRequester == null) {
                                                n20.מ("pb");
                                            }

                                            handlerRequester.deniedForDialog.clear();
                                            handlerRequester = fragment.permissionBuilder;
                                            if(handlerRequester == null) {
                                                n20.מ("pb");
                                            }

                                            PermissionTask rationaleTask = fragment.chainTask;
                                            if(rationaleTask == null) {
                                                n20.מ("task");
                                            }

                                            // The handler receives the task's rationale scope
                                            // together with a copy of the full denied set, not
                                            // only this round's denials.
                                            RationaleScope rationaleScope = rationaleTask.getRationaleScope();
                                            PermissionRequester deniedRequester = fragment.permissionBuilder;
                                            if(deniedRequester == null) {
                                                n20.מ("pb");
                                            }

                                            ArrayList deniedList = new ArrayList((Collection)deniedRequester.deniedPermissions);
                                            handlerRequester.rationaleHandler.requestRationale(rationaleScope, deniedList);
                                            shouldFinish = false;
                                        } else {
                                            // No follow-up applies, so the task is finished below.
                                            shouldFinish = true;
                                        }
                                    }

                                    // The task is finished here if no follow-up ran, or if one ran
                                    // while pendingFinish is false. The only case that leaves the
                                    // task open is shouldFinish false with pendingFinish true.
                                    requester = fragment.permissionBuilder;
                                    if(requester == null) {
                                        n20.מ("pb");
                                    }

                                    // a shown dialog finishes the task itself
                                    if(shouldFinish || !requester.pendingFinish) {
                                        PermissionTask finishTask = fragment.chainTask;
                                        if(finishTask == null) {
                                            n20.מ("task");
                                        }

                                        finishTask.finish();
                                    }

                                    // pendingFinish is reset after every round that reaches this
                                    // point, so a set flag holds back the finish for one round
                                    // only.
                                    requester.pendingFinish = false;
                            }

                        }




                    break;
            }

            // Handles the single Boolean result for android.permission.ACCESS_BACKGROUND_LOCATION
            // with the same set moves as case 0, but granted is not cleared and there is no
            // recheck or size comparison.
            case 1: {
                PermissionFragment fragment1 = owner;
                Boolean granted = (Boolean)arg;
                int defaultCode1 = PermissionFragment.DEFAULT_CODE;
                PermissionRequester requester;
                boolean shouldFinish;

                n20.ו(fragment1, "this$0");
                n20.ה(granted, "granted");
                granted = Boolean.valueOf(granted.booleanValue());
                if(!fragment1.isBuilderReady()) {

                    return;
                } else {
                    // Granted: the permission moves into granted and out of the rationale and
                    // denied sets, and the task finishes at once whatever pendingFinish holds.
                    if(granted.booleanValue()) {
                        requester = fragment1.permissionBuilder;
                        if(requester == null) {
                            n20.מ("pb");
                        }

                        requester.grantedPermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION");
                        requester = fragment1.permissionBuilder;
                        if(requester == null) {
                            n20.מ("pb");
                        }

                        requester.rationalePermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
                        requester = fragment1.permissionBuilder;
                        if(requester == null) {
                            n20.מ("pb");
                        }

                        requester.deniedPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
                        PermissionTask grantedTask = fragment1.chainTask;
                        if(grantedTask == null) {
                            n20.מ("task");
                        }

                        grantedTask.finish();
                         return;
                    } else {

                        u5df hostObj = fragment1.host;
                        boolean shouldShowRationale;
                        if(hostObj != null) {
                            // A null host gives false here too, which rules out the dialog and
                            // leaves the rationale handler as the only follow-up.
                            shouldShowRationale = hostObj.י("android.permission.ACCESS_BACKGROUND_LOCATION");
                        } else {
                            shouldShowRationale = false;
                        }

                        requester = fragment1.permissionBuilder;
                        if(requester == null) {
                            n20.מ("pb");
                        }

                        // Unlike case 0, the dialog is shown only for a true host check and the
                        // rationale handler runs only for a false one, each with a one-element
                        // list, and deniedForDialog is neither used nor updated.
                        if(requester.dialogDispatcher != null && shouldShowRationale) {
                            ArrayList dialogPermissions = new ArrayList();
                            dialogPermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION");
                            requester = fragment1.permissionBuilder;
                            if(requester == null) {
                                n20.מ("pb");
                            }

                            EventSource dialogSource = requester.dialogDispatcher;
                            n20.ג(dialogSource);
                            PermissionTask dialogTask = fragment1.chainTask;
                            if(dialogTask == null) {
                                n20.מ("task");
                            }

                            PermissionDialogScope dialogScope = dialogTask.getDialogScope();
                            dialogSource.showPermissionDialog(dialogScope, dialogPermissions);
                            shouldFinish = false;
                        } else {
                            requester = fragment1.permissionBuilder;
                            if(requester == null) {
                                n20.מ("pb");
                            }

                            if(requester.rationaleHandler != null && !shouldShowRationale) {
                                ArrayList rationalePermissions = new ArrayList();
                                rationalePermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION");
                                requester = fragment1.permissionBuilder;
                                if(requester == null) {
                                    n20.מ("pb");
                                }

                                PermissionTask rationaleTask = fragment1.chainTask;
                                if(rationaleTask == null) {
                                    n20.מ("task");
                                }

                                requester.rationaleHandler.requestRationale(rationaleTask.getRationaleScope(), rationalePermissions);
                                shouldFinish = false;
                            } else {
                                // Neither follow-up is available, so the task is finished below
                                // without checking pendingFinish.
                                shouldFinish = true;
                            }
                        }

                        // After a follow-up, a set pendingFinish returns without finishing, and
                        // the flag stays set in this case; otherwise the task is finished.
                        if(!shouldFinish) {
                            requester = fragment1.permissionBuilder;
                            if(requester == null) {
                                n20.מ("pb");
                            }

                            if(requester.pendingFinish) {
                                return;
                            }
                        }
                        PermissionTask finishTask = fragment1.chainTask;
                        if(finishTask == null) {
                            n20.מ("task");
                        }

                        finishTask.finish();
                    }
                }
            break;
            }

            // Cases 2 to 5 only cast the ActivityResult and call the fragment's next request
            // method; what the returned result holds plays no part.
            case 2: {
                PermissionFragment fragment2 = owner;
                ActivityResult result = (ActivityResult)arg;
                int defaultCode2 = PermissionFragment.DEFAULT_CODE;
                n20.ו(fragment2, "this$0");
                fragment2.requestOverlayPermission();
              break;
            }

            case 3: {
                PermissionFragment fragment3 = owner;
              ActivityResult result1 = (ActivityResult) arg;
                int defaultCode3 = PermissionFragment.DEFAULT_CODE;
                n20.ו(fragment3, "this$0");
                fragment3.requestWriteSettings();
           break;
            }
            case 4: {
                PermissionFragment fragment4 = owner;
               ActivityResult result2 = (ActivityResult)arg;
                int defaultCode4 = PermissionFragment.DEFAULT_CODE;
                n20.ו(fragment4, "this$0");
                fragment4.requestManageExternalStorage();
              break;
            }

            case 5: {
                PermissionFragment fragment5 = owner;
              ActivityResult result5 = (ActivityResult)arg;
                int defaultCode5 = PermissionFragment.DEFAULT_CODE;
                n20.ו(fragment5, "this$0");
                fragment5.requestInstallPackages();
                return;
            }


            // Any other kind delivers a copy of the requester's resultPermissions to the task; the
            // ActivityResult is cast but not used otherwise.
            default: {
                PermissionFragment fragment6 = owner;
              ActivityResult result6 = (ActivityResult)arg;
                int defaultCode6 = PermissionFragment.DEFAULT_CODE;
                n20.ו(fragment6, "this$0");

                PermissionTask resultTask = fragment6.chainTask;
                if(resultTask == null) {
                    n20.מ("task");
                }

                PermissionRequester resultRequester = fragment6.permissionBuilder;
                if(resultRequester == null) {
                    n20.מ("pb");
                }

                resultTask.deliver(new ArrayList((Collection)resultRequester.resultPermissions));
                return;
            }

        }
    }
}
