/*
 * Continues a permission flow after an earlier yes/no step. A false answer goes straight to the
 * callback, while true starts a runtime request for the listed permissions through the supplied
 * requester. The companion helpers turn a request result into the callback's Boolean and show or
 * send a rationale built from the PermissionUtils descriptions.
 */
package com.brivaza.base.utils

import unnamed.CallbackAdapter
import unnamed.Dispatcher
import unnamed.PermissionDialogScope
import unnamed.PermissionInfo
import unnamed.PermissionRequester2
import unnamed.PushSender
import unnamed.RationaleCallback
import unnamed.Supplier
import unnamed.UnaryFunction

internal class PermissionRequestAction(
    private val call: UnaryFunction<Boolean, Unit>,
    private val permissionRequester: Supplier<PermissionRequester2>,
    private val requiredPermissions: List<PermissionInfo>,
    private val requireBySetting: Boolean,
) : UnaryFunction<Boolean, Unit> {
    companion object{
        internal fun onPermissionResult(
            call:UnaryFunction<Boolean, Unit>,
            always: Boolean,
            granted: List<String>,
            denied: List<String>
        ){
            // When always is true, success is reported at once; otherwise the result is true
            // unless any denied permission's spec is hardDenied, and findPermission throws for a
            // permission missing from the PermissionUtils table.
            if (always) {
                call(true)
                return
            }
            val hasHardRefused = denied.map { PermissionUtils.findPermission(it) }.any { it.hardDenied }
            if (hasHardRefused) {
                call(false)
            } else {
                call(true)
            }
        }
        /**
         * Both rationale helpers pass the same built description with fixed confirm and cancel
         * labels; this one uses the dialog scope, the other PushSender.send.
         */
        internal fun onDeniedScope(scope: PermissionDialogScope, obj: List<String>){
            scope.showReasonDialog(
                obj,
                PermissionUtils.buildDescription(obj),
                "授权",
                "拒绝"
            )
        }
        internal fun onDeniedDialogScope(scope: PushSender, obj: List<String>){
            scope.send(
                obj,
                PermissionUtils.buildDescription(obj),
                "授权",
                "拒绝"
            )
        }
    }

    /**
     * A false always ends the flow with false, and no request is created.
     */
    override fun invoke(always: Boolean) {
        if (!always) {
            call(false)
            return
        }
        // The requester is fetched anew on each invoke rather than held.
        val request = permissionRequester()
            .createRequest(requiredPermissions.map { it.permission })
            .apply {
                ok = Dispatcher.SELECTOR_20
                // The rationale callback is attached only when requireBySetting is set.
                if (requireBySetting) {
                    down = RationaleCallback.INSTANCE
                }
            }
        request.start(CallbackAdapter(call))
    }



}
