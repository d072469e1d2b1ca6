/*
 * Routes clicks for many unrelated screens through one View.OnClickListener. Each constructor
 * fixes caseId and two payload objects, and onClick switches on caseId and casts the payloads back
 * to the types that constructor took. The branches cover dialog toggles and callbacks, chat
 * message actions, opening activities, installing an APK, choosing goods, persisting a role choice
 * to SharedPreferences and starting an update download through DownloadManager. All fields are
 * final, so each instance serves exactly one branch.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.brivaza.base.ui.activity.InstallWxApkActivity;
import com.brivaza.base.ui.adapter.SelectedAdapter;
import com.brivaza.base.ui.dialogs.ConfirmDialog;
import com.brivaza.base.ui.dialogs.SelectListDialog;
import com.brivaza.base.utils.AndroidKt;
import com.brivaza.downloader.DownloadManager;
import com.brivaza.downloader.callbacks.NotifycationUpdater;
import com.brivaza.downloader.core.DownloadTask;
import com.brivaza.downloader.exceptions.MessageException;
import com.evrato.camera.manager.UserManager;
import com.evrato.talkmaster.en.core.data.AppUpdateInfo;
import com.evrato.talkmaster.en.core.deviceid.DeviceManager;
import com.evrato.talkmaster.en.core.ui.UpdateDialog;
import com.evrato.talkmaster.en.databinding.DialogReadBinding;
import com.evrato.talkmaster.en.databinding.DialogUpdateBinding;
import com.evrato.talkmaster.en.databinding.DialogWelfareBinding;
import com.evrato.talkmaster.en.databinding.ItemChatRespBinding;
import com.evrato.talkmaster.en.db.entity.MessageRecord;
import com.evrato.talkmaster.en.db.entity.SessionListEntity;
import com.evrato.talkmaster.en.model.resp.GoodsBean;
import com.evrato.talkmaster.en.model.scene.SceneSession;
import com.evrato.talkmaster.en.model.talk.TalkerRole;
import com.evrato.talkmaster.en.ui.activity.ReportActivity;
import com.evrato.talkmaster.en.ui.activity.ReportIntentExtra;
import com.evrato.talkmaster.en.ui.activity.SceneActivity;
import com.evrato.talkmaster.en.ui.adapters.ChatAdapterBinder;
import com.evrato.talkmaster.en.ui.dialog.AgreeAndPayAction;
import com.evrato.talkmaster.en.ui.dialog.PayLoginAction;
import com.evrato.talkmaster.en.ui.dialog.ReadDialog;
import com.evrato.talkmaster.en.ui.dialog.SelectLogicDialog;
import com.evrato.talkmaster.en.ui.dialog.VipAgreeDialog;
import com.evrato.talkmaster.en.ui.dialog.WelfareDialog;
import com.evrato.talkmaster.en.ui.fragment.home.HomeFragment;
import com.evrato.talkmaster.en.vms.TalkVm;

import java.io.File;
import com.brivaza.base.utils.FileUtils;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class MultiClickListener implements View.OnClickListener {
	public final int caseId;
	public final Object firstArg;
	public final Object secondArg;

	@Override 
	public final void onClick(View view) {
		// caseId comes only from the constructors below, so every payload cast matches the
		// constructor that set that case.
		switch (caseId) {
		case 9: // extracted lambda
			ImageView view1 = (ImageView)firstArg; 
			ReadDialog dialog = (ReadDialog)secondArg;
			int index = ReadDialog.DEFAULT_POSITION;
			// Toggles the icon's selected state; tvTransInfo then shows with 0 (View.VISIBLE) or
			// hides with '\b', char value 8, which equals View.GONE.
			view1.setSelected(!view1.isSelected());
			 
			// checkNotNull throws NullPointerException if the dialog has no binding yet.
			Intrinsics.checkNotNull(dialog.getBinding());
			((DialogReadBinding)dialog.getBinding()).tvTransInfo.setVisibility(view1.isSelected() ? 0 : '\b');
			break;
		case 8: // extracted lambda
			Function0 cb = (Function0)firstArg;
			Function0 dismiss = (Function0)secondArg;
			// The callback runs before the dismiss action, so it still sees the dialog open.
			cb.invoke();
			dismiss.invoke();
			break;
		case 12: // extracted lambda
			HomeFragment homeFrag = (HomeFragment)firstArg;
			SceneSession scenesession = (SceneSession)secondArg;
			SceneActivity.Companion.startActivity(
				homeFrag.requireActivity(),
				scenesession.getName(),
				scenesession.getId()
			);
			break;
		case 13: // extracted lambda
			List selectList = (List)firstArg;
			Function2 onChange = (Function2)secondArg;
			// The host comes from the clicked view's context, which must be a FragmentActivity or
			// the cast fails.
			SelectListDialog.Companion.create(
				selectList, 
				null,
				-1,
				onChange
			).show(((FragmentActivity) view.getContext()).getSupportFragmentManager(), "select_dialog");
			break;
		case 6: // extracted lambda
			ChatData chatData = (ChatData)firstArg;
			ChatAdapterBinder.TipsViewHolder tipHolder = (ChatAdapterBinder.TipsViewHolder)secondArg; 
			index = ChatAdapterBinder.TipsViewHolder.defaultIndex;
			String id = chatData.getId();
			// A message with no id is not played.
			if (id != null) {
				tipHolder.controller.playMessage(id);
			}
			break;
		case 5: // extracted lambda
			MessageRecord msgRec = (MessageRecord)firstArg;
			ChatAdapterBinder.TipsViewHolder tipHolder1 = (ChatAdapterBinder.TipsViewHolder)secondArg;
			index = ChatAdapterBinder.TipsViewHolder.defaultIndex;
			// Sends only records not marked in process and with non-empty content.
			if (!msgRec.getProcess() && msgRec.getContent().length() > 0) {
				tipHolder1.controller.sendText(msgRec.getContent());
			}
			break;
		case 4: // extracted lambda
			ChatAdapterBinder.BilingualViewHolder bilingualHolder = (ChatAdapterBinder.BilingualViewHolder)firstArg;
			ConfigEntry audioData = (ConfigEntry)secondArg;
			index = ChatAdapterBinder.BilingualViewHolder.defaultIndex;
			Context reportContext = ((ItemChatRespBinding)bilingualHolder.getBinding()).rootView.getContext();
			String zhText = audioData.value;
			String enText = audioData.key;
			// Report text is a label and the key; a non-blank value adds a newline, a second label
			// and the value, e.g. key "Hi" with blank value gives just the first label and "Hi".
			StringBuilder builder = new StringBuilder();
			builder.append("\u82f1\u6587:");
			builder.append(enText);
			if (zhText != null && !StringUtils3.isBlank(zhText)) {
				builder.append('\n');
				builder.append("\u4e2d\u6587:");
				builder.append(zhText);
			}
			String reportText = builder.toString();
			AndroidKt.openActivity(reportContext, ReportActivity.class, new ReportIntentExtra(reportText));
			break;
		case 0: // extracted lambda
			InstallApkInfo info = (InstallApkInfo)firstArg;
			InstallWxApkActivity wxActivity = (InstallWxApkActivity)secondArg;
			index = InstallWxApkActivity.DEFAULT_INDEX;
			// A missing file sends the activity back to tryParse; an existing one is installed
			// through the configured file provider authority.
			if (!info.file.exists()) {
				wxActivity.tryParse();
			} else {
				File file = info.file;
				String fileProvider = AppContextHolder.INSTANCE.getFileProvider();
				if (fileProvider != null) {
					FileUtils.installApk(wxActivity, file, fileProvider);
				} else {
					// A null provider ends the click with UninitializedPropertyAccessException
					// from Intrinsics, and no install is attempted.
					Intrinsics.throwUninitializedPropertyAccessException("fileProvider");
					throw null;
				}
			}
			break;
		case 11: // extracted lambda
			WelfareDialog dialog2 = (WelfareDialog)firstArg;
			GoodsBean goods = (GoodsBean)secondArg;
			index = WelfareDialog.DEFAULT_CODE;
			// Logged-out users go through device loading with PayLoginAction first; the goods are
			// not handled on this tap.
			if (!UserManager.INSTANCE.isLoggedIn()) {
				DeviceManager.instance.loadDevice(dialog2.requireActivity(), new PayLoginAction(dialog2));
			} else {
				Intrinsics.checkNotNull(dialog2.getBinding());
				// If the agreement icon is not selected, an agreement dialog is shown whose
				// confirm action goes to AgreeAndPayAction, instead of choosing goods.
				if (!((DialogWelfareBinding)dialog2.getBinding()).imgUserRead.isSelected()) {
					VipAgreeDialog vipDialog = new VipAgreeDialog();
					String link = goods.getLink();
					if (link != null && link.length() > 0) {
						// The renewal link is passed as the "key_renewal" argument only when it is
						// non-empty.
						if (vipDialog.getArguments() == null) vipDialog.setArguments(new android.os.Bundle());
						vipDialog.getArguments().putString("key_renewal", link);
					}
					 vipDialog.setOnConfirm(new AgreeAndPayAction(dialog2));
					// The dialog is shown only while the host is RESUMED, so it is never committed
					// after the fragment state may have been saved.
					if (dialog2.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED) {
						vipDialog.show(dialog2.requireActivity().getSupportFragmentManager(), "dialog_vip_agree");
					}
				} else {
					Collection channels = goods.validChannels();
					// Goods with no valid channels only show a toast; otherwise onGoodsChosen
					// receives the goods before the dialog dismisses.
					if (channels != null && !channels.isEmpty()) {
						Function1 onGoodsChosen = dialog2.getOnGoodsChosen();
						if (onGoodsChosen != null) {
							onGoodsChosen.invoke(goods);
						}
						dialog2.safeDismiss();
					} else {
						AndroidKt.showSuccessToast(dialog2.requireContext(), "\u652f\u4ed8\u6e20\u9053\u4e0d\u652f\u6301");
					}
				}
			}
			break;
		case 10: // extracted lambda
			SelectLogicDialog dialog3 = (SelectLogicDialog)firstArg; 
			SelectedAdapter adapter = (SelectedAdapter)secondArg; 
			index = SelectLogicDialog.DEFAULT_INDEX;
			TalkVm talkVm = dialog3.getViewModel(); 
			int selectedPos = adapter.getSelectedPosition();
			// A selected position of -1 means nothing is chosen, which leaves target null and
			// skips straight to dismissing.
			TalkerRole target = (TalkerRole)(
				selectedPos != -1 
					? ((SelectableItem)adapter.getData().get(selectedPos)).item
					: null
			); 
			if (target != null) {
				TalkerPlaylist playlist = talkVm.getSelectedTalk();
				if (playlist != null) {
					TalkerRole current = playlist.getCurrentItem();
					// Work is done only when the chosen role differs from the current one, or no
					// role is current.
					if (current == null || current.getId() != target.getId()) {
						Iterator<TalkerRole> iter = playlist.getItems().iterator();
						int idx = 0;
						// Linear search for the chosen id among the playlist items; idx ends as
						// its position, or -1 if absent.
						while (true) {
							if (!iter.hasNext()) {
								idx = -1;
								break;
							}
							if (iter.next().getId() == target.getId()) {
								break;
							}
							idx++;
						}
						if (idx != -1) {
							SpStore store = talkVm.getLocalSp();
							// The key is scoped to the playlist's appearance, e.g. appearance id 7
							// gives "7_role".
							String scopedRoleKey = playlist.getAppearance().getId() + "_role";
							Number roleId = target.getId();
							String key = scopedRoleKey;
							SharedPreferences.Editor editor = store.getSp().edit();
							if ((Object) roleId instanceof Boolean) {
								editor.putBoolean(key, ((Boolean)(Object) roleId).booleanValue());
							} else if (roleId instanceof Integer) {
								// Integer ids are stored with putInt and other numbers with
								// putLong.
								editor.putInt(key, roleId.intValue());
							} else {
								System.out.print("put long");
								editor.putLong(key, roleId.longValue());
							}
							// commit writes synchronously, so the stored role is on disk before
							// the playlist index moves and the view model is told to select.
							editor.commit();
							playlist.setIndex(idx);
							talkVm.select(playlist);
						}
					}
				}
			}
			// The dialog is dismissed on every path through this case, whether or not a role
			// changed.
			dialog3.safeDismiss();
			break;
		case 7: // extracted lambda
			SessionListAdapter sesAdapter = (SessionListAdapter)firstArg;
			SessionListEntity sesEntity = (SessionListEntity)secondArg;
			Function1 clickCb = sesAdapter.getOnSessionClick();
			if (clickCb != null) {
				clickCb.invoke(
					sesEntity.getChatSession()
				);
			}
			break;
		case 1: // extracted lambda
			ConfirmDialog.ButtonConfig cfg = (ConfirmDialog.ButtonConfig)firstArg;
			ConfirmDialog dialog5 = (ConfirmDialog)secondArg;
			Function0 clickCb1 = cfg.getOnClick();
			if (clickCb1 != null) {
				clickCb1.invoke();
			}
			// The button's callback runs first; the dialog is dismissed only when getClickable()
			// is true.
			if (cfg.getClickable()) {
				dialog5.dismiss();
			}
			break;
		case 3: // extracted lambda
			UpdateDialog upDialog = (UpdateDialog)firstArg;
			DialogUpdateBinding binding = (DialogUpdateBinding)secondArg;
			index = UpdateDialog.DEFAULT_VALUE;
			Function0 onConfirm = upDialog.getOnConfirm();
			if (onConfirm != null) {
				onConfirm.invoke();
			}
			Intrinsics.checkNotNull(upDialog.getUpdateInfo());
			// For optional updates the close icon is shown and the cancel button hidden.
			if (!upDialog.getUpdateInfo().getForceUpdate()) {
				binding.ivUpdateClose.setVisibility(View.VISIBLE);
				binding.btnUpdateCancel.setVisibility(View.GONE);
			}
			Intrinsics.checkNotNull(upDialog.getUpdateInfo());
			String downloadUrl = upDialog.getUpdateInfo().getDownloadUrl();
			DownloadRequest downRequest = new DownloadRequest(downloadUrl); 
			// All three flags depend on the file provider; the checks below throw MessageException
			// when it is null.
			downRequest.fileProvider = AppContextHolder.INSTANCE.getFileProvider();
			downRequest.autoInstall = true;
			downRequest.showNotification = true;
			DownloadProgressListener progressListener = new DownloadProgressListener(upDialog);
			DownloadManager manager = DownloadManager.getInstance(AppContextHolder.INSTANCE.getContext());
			
			// The executor is created lazily as a single thread, so queued downloads run one at a
			// time.
			if (manager.executor == null) {
				manager.executor = Executors.newSingleThreadExecutor();
			}
			// The notification callback receives the application context; the install callback
			// below receives manager.context as it is.
			if (downRequest.showNotification) {
				boolean check;
				if (downRequest.fileProvider != null) {
					check = true;
				} else {
					check = false;
				} 
				if (!check) {
					throw new MessageException("showNotifycation \u4e3atrue\uff0c\u672a\u8bbe\u7f6e fileProvider");
				}
				String url = downRequest.url;
				Context context = manager.context.getApplicationContext();
				String fileProvider = downRequest.fileProvider;
				manager.addCallback(url, new NotifycationUpdater(context, url, fileProvider));
			}

			if (downRequest.autoInstall) {
				boolean check;
				if (downRequest.fileProvider != null) {
					check =  true; 
				} else {
					check = false;
				}
				if (!check) {
					throw new MessageException("autoInstall \u4e3atrue\uff0c\u672a\u8bbe\u7f6e fileProvider");
				}
				String url = downRequest.url;
				Context context = manager.context;
				String fileProvider = downRequest.fileProvider;
				manager.addCallback(url, new AutoInstallUpdater(context, url, fileProvider));
			}

			// The progress listener is registered for the URL whether or not a task already
			// exists.
			manager.addCallback(downRequest.url, progressListener);
			// A new task is created and run only when none is stored for this URL; a repeat tap on
			// the same URL adds callbacks but starts no second download.
			if (manager.tasks.get(downRequest.url) == null) {
				DownloadTask downloadTask = new DownloadTask(
					manager.context,
					downRequest,
					manager.new ProgressThrottle()
				); 
				manager.tasks.put(downRequest.url, downloadTask);
				manager.executor.execute(downloadTask);
				// Global listeners are told of the start while holding their list's lock, so the
				// set cannot change during the loop.
				synchronized (manager.globalListeners) {
					Iterator iterator = manager.globalListeners.iterator();
					while (iterator.hasNext()) {
						GlobalListener listener = (GlobalListener)iterator.next(); 
						listener.onTaskStarted((
							(DownloadTask)downloadTask
						), 
						(
							(String)downRequest.url), 
							true
						);
					}
				}
			}
			break;
		}
	}

	/**
	 * Each constructor fixes one caseId; the two arguments are read back by that case in onClick.
	 */
	public MultiClickListener(ImageView view, ReadDialog dialog) {
		this.caseId = 9;
		this.firstArg = view;
		this.secondArg = dialog;
	}

	public MultiClickListener(ConfirmDialog.ButtonConfig config, ConfirmDialog dialog) {
		this.caseId = 1;
		this.firstArg = config;
		this.secondArg = dialog;
	}

	public MultiClickListener(UpdateDialog dialog, DialogUpdateBinding binding) {
		this.caseId = 3;
		this.firstArg = dialog;
		this.secondArg = binding;
	}

	public MultiClickListener(MessageRecord record, ChatAdapterBinder.TipsViewHolder holder) {
		this.caseId = 5;
		this.firstArg = record;
		this.secondArg = holder;
	}

	public MultiClickListener(ChatAdapterBinder.BilingualViewHolder holder, ConfigEntry audioData) {
		this.caseId = 4;
		this.firstArg = holder;
		this.secondArg = audioData;
	}

	public MultiClickListener(SelectLogicDialog dialog, SelectedAdapter adapter) {
		this.caseId = 10;
		this.firstArg = dialog;
		this.secondArg = adapter;
	}

	public MultiClickListener(WelfareDialog dialog, GoodsBean bean) {
		this.caseId = 11;
		this.firstArg = dialog;
		this.secondArg = bean;
	}

	public MultiClickListener(HomeFragment fragment, SceneSession session) {
		this.caseId = 12;
		this.firstArg = fragment;
		this.secondArg = session;
	}

	public MultiClickListener(List<String> list, Function2<Integer, String, Unit> onChange) {
		this.caseId = 13;
		this.firstArg = list;
		this.secondArg = onChange;
	}

	public MultiClickListener(SessionListAdapter adapter, SessionListEntity entity) {
		this.caseId = 7;
		this.firstArg = adapter;
		this.secondArg = entity;
	}

	public MultiClickListener(Function0<Unit> callback, Function0<Unit> dismiss) {
		this.caseId = 8;
		this.firstArg = callback;
		this.secondArg = dismiss;
	}

	public MultiClickListener(ChatData data, ChatAdapterBinder.TipsViewHolder holder) {
		this.caseId = 6;
		this.firstArg = data;
		this.secondArg = holder;
	}

	public MultiClickListener(InstallApkInfo appInfo, InstallWxApkActivity activity) {
		this.caseId = 0;
		this.firstArg = appInfo;
		this.secondArg = activity;
	}
}
