package unnamed

import java.util.HashSet

class PermissionRequestTask(requester: PermissionRequester) : PermissionTask2(requester) {

    override fun checkPermissions() {
        val requestList = mutableListOf<String>()
        requester.permissions.forEach {
            // Permissions needing a rationale are counted for a request, as are the rest.
            if (shouldShowRationale(requester.activity, it)) {
                requestList += it
            } else {
                requestList += it
            }
        }
        // Completes without any request when there are no permissions to request.
        if (requestList.isEmpty()) {
            complete()
        } else {
            requester.requestPermissions(requester.permissions, this)
        }
    }

    override fun onPermissionsResult(deniedList: List<String>) {
        // Completes only once both granted and the denied list are empty.
        val requestList = HashSet(requester.granted).apply { addAll(deniedList) }
        if (requestList.isNotEmpty()) {
            requester.requestPermissions(requestList, this)
        } else {
            complete()
        }
    }
}
