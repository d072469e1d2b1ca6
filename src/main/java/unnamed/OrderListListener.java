/*
 * Connects the refresh and load-more callbacks of OrderListActivity to its OrderVm. Each one first
 * replaces the view model's pager, with next() for load-more and refresh() for refresh. It then
 * launches OrderVm$getOrderList$1 in the view model's scope.
 */
package unnamed;

import com.evrato.talkmaster.en.ui.activity.OrderListActivity;
import com.evrato.talkmaster.en.ui.vms.OrderVm;
import com.evrato.talkmaster.en.ui.vms.OrderVm$getOrderList$1;

public final class OrderListListener implements RefreshListener, LoadMoreListener {
    public final OrderListActivity activity;

    /**
     * The int argument is not stored or used.
     */
    public OrderListListener(OrderListActivity orderListActivity, int i) {
        this.activity = orderListActivity;
    }

    @Override
    public void loadMoreOrders(RendererConfig config) {
        OrderListActivity orderListActivity = this.activity;
        OrderVm vm = orderListActivity.getVm();
        // The pager is replaced before the job is launched.
        vm.pager = vm.pager.next();
        CoroutineLauncher.launch(ScopeProvider.viewModelScope(vm), null, null, new OrderVm$getOrderList$1(vm, null), 3, null);
    }

    public void refreshOrderList(RendererConfig config) {
        OrderListActivity orderListActivity = this.activity;
        OrderVm vm = orderListActivity.getVm();
        // Resets the paging state through refresh() before fetching again.
        vm.pager = vm.pager.refresh();
        CoroutineLauncher.launch(ScopeProvider.viewModelScope(vm), null, null, new OrderVm$getOrderList$1(vm, null), 3, null);
    }
}
