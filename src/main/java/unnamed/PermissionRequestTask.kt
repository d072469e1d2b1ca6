package unnamed

import java.util.HashSet

class PermissionRequestTask(requester: PermissionRequester) : PermissionTask2(requester) {

    override fun checkPermissions() {
        val requestList = mutableListOf<String>()
        requester.permissions.forEach {
            // Permissions needing a rationale go to granted; the rest are counted for a request.
            if (shouldShowRationale(requester.activity, it)) {
                requester.granted.add(it)
            } else {
                requestList += it
            }
        }
        // Completes without any request when every permission needed a rationale.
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
