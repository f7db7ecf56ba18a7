package com.fenritec.screens.home.menu.dashboard.notifications;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenritec.R;
import com.fenritec.api.model.Config;
import com.fenritec.api.model.InboxMessage;
import com.fenritec.api.model.Message;
import com.fenritec.api.response.InboxResponse;
import com.fenritec.application.QrShop;
import com.fenritec.base.BaseActivity;
import com.fenritec.data.global.ApplicationData;
import com.fenritec.data.global.LocalUserData;
import com.fenritec.databinding.ActivityNotificationViewBinding;
import com.fenritec.repository.DeleteMessageRepository;
import com.fenritec.repository.GetInboxRepository;
import com.fenritec.repository.ReadInboxRepository;
import com.fenritec.screens.home.menu.dashboard.notifications.adapters.AdapterNotifications;
import com.fenritec.utils.IntentStarter;
import com.fenritec.utils.ResourceUtil;
import com.fenritec.view.CustomToolbarSecondary;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * This activity is responsible for showing the notifications page.
 */
public class NotificationActivity extends BaseActivity implements
    CustomToolbarSecondary.OnCloseActionListener, AdapterNotifications.OnActionDeleteItem {

  private AdapterNotifications adapterNotifications;
  private ActivityNotificationViewBinding binding;
  private LocalUserData localUserData;
  private RecyclerView rvListNotification;
  /**
   * Position of the item waiting for a delete result, or -1 when none is pending. It moves to the
   * next pending delete after every ERROR or SUCCESS result.
   */
  private int positionToRemove = -1;
  /**
   * Positions of all pending deletes, in request order.
   */
  private final List<Integer> pendingPositions = new ArrayList<>();

  @Inject IntentStarter intentStarter;
  @Inject GetInboxRepository repository;
  @Inject ReadInboxRepository repositoryReadInbox;
  @Inject DeleteMessageRepository repositoryDelete;

  /**
   * Drops the oldest pending delete and shifts the later positions if its row was removed.
   */
  private void advancePendingDelete(boolean removed) {
    if (!pendingPositions.isEmpty()) {
      int done = pendingPositions.remove(0);
      if (removed) {
        for (int i = 0; i < pendingPositions.size(); i++) {
          if (pendingPositions.get(i) > done) {
            pendingPositions.set(i, pendingPositions.get(i) - 1);
          }
        }
      }
    }
    positionToRemove = pendingPositions.isEmpty() ? -1 : pendingPositions.get(0);
  }

  /**
   * Observes the delete message results and removes the deleted item from the list.
   */
  private void setDeleteRepo() {
    // The observer is tied to this activity's lifecycle, so it gets results only while the
    // activity is active and detaches on destroy.
    repositoryDelete.getDeleteMessageLiveData().observe(this, resource -> {
      if (resource != null) {
        if (resource.getState() == ResourceUtil.State.LOADING) {

          showProgress();

        } else if (resource.getState() == ResourceUtil.State.ERROR) {

          advancePendingDelete(false);
          hideProgress();

          // Prompt the user with the standard alert dialog.
          String title = "";
          String message = resource.getMessage();
          showAlertDialog(title, message, null);

        } else if (resource.getState() == ResourceUtil.State.SUCCESS) {

          // A SUCCESS with null data shows the dialog_no_internet_titlu text and removes nothing.
          // Progress is hidden only on COMPLETED, not here.
          Message result = (Message) resource.getData();
          if (result != null) {
            // If no delete is pending, a result removes nothing.
            if (positionToRemove != -1) {
              adapterNotifications.removeItem(positionToRemove);
            }
          } else {

            // Prompt the user with the standard alert dialog.
            String title = "";
            String message = getResources().getString(R.string.dialog_no_internet_titlu);
            showAlertDialog(title, message, null);
          }

          advancePendingDelete(result != null && positionToRemove != -1);
        } else if (resource.getState() == ResourceUtil.State.COMPLETED) {

          hideProgress();
        }
      }
    });
  }

  /**
   * Observes the inbox results and shows the received messages.
   */
  private void setInboxRepo() {
    repository.getInboxLiveData().observe(this, resource -> {
      if (resource != null) {
        if (resource.getState() == ResourceUtil.State.LOADING) {

          showProgress();
        } else if (resource.getState() == ResourceUtil.State.ERROR) {

          // Prompt the user with the standard alert dialog.
          hideProgress();
          String title = "";
          String message = resource.getMessage();
          showAlertDialog(title, message, null);

        } else if (resource.getState() == ResourceUtil.State.SUCCESS) {

          InboxResponse result = (InboxResponse) resource.getData();
          if (result != null) {
            // A null list and an empty list both show the empty-state image instead of the list.
            if (result.getInboxMessages() != null && !result.getInboxMessages().isEmpty()) {

              // Pass the received messages to the adapter.
              adapterNotifications.animateTo(result.getInboxMessages());

              // Swipe hint: the item opens 500 ms after the list is filled and closes at 2500 ms,
              // so it stays open for about 2 seconds.
              if (localUserData.shouldShowDeleteHelperAnimation(
                  LocalUserData.NOTIFICATIONS_SWIPE)) {
                rvListNotification.postDelayed(() -> {
                  adapterNotifications.animateDragOpen();
                }, 500);
                rvListNotification.postDelayed(() -> {
                  adapterNotifications.animateDragClose();
                }, 2500);
              }
            } else {

              // Here we show alternate view in case recycler view is empty.
              binding.imgSmsGol.setVisibility(View.VISIBLE);
            }
          } else {

            // Prompt the user with the standard alert dialog.
            String title = "";
            String message = getResources().getString(R.string.dialog_no_internet_titlu);
            showAlertDialog(title, message, null);
          }
        } else if (resource.getState() == ResourceUtil.State.COMPLETED) {

          hideProgress();
        }
      }
    });
  }

  /**
   * Observes the read message results; the result is not used.
   */
  private void setReadInbox() {
    repositoryReadInbox.getReadMessagesLiveData().observe(this, resource -> {
      if (resource != null) {
        if (resource.getState() == ResourceUtil.State.SUCCESS) {

          Message result = (Message) resource.getData();
        }
      }
    });
  }

  /**
   * Creates the notifications adapter and attaches it to the list.
   */
  private void setRvListNotification() {
    adapterNotifications = new AdapterNotifications(this, this);
    // The field is assigned now so that observers can call the adapter at once. Attaching it to
    // the list is deferred to a later main-thread message.
    rvListNotification.post(() -> rvListNotification.setAdapter(adapterNotifications));
  }

  /**
   * Called when a message is deleted from the list; requests its deletion.
   * @param inboxMessage the associated InboxMessage.
   * @param positionToRemove the position of the InboxMessage in the recyclerList.
   */
  @Override public void actionDelete(InboxMessage inboxMessage, int positionToRemove) {
    // Pending positions are kept in request order and matched to results in that order.
    pendingPositions.add(positionToRemove);
    if (this.positionToRemove == -1) {
      this.positionToRemove = positionToRemove;
    }

    List<Config> params = new ArrayList<>();
    params.add(new Config("Message", Integer.valueOf(inboxMessage.id)));
    repositoryDelete.deleteMessage(this, getSessionWithMessage(params, ""));
  }

  /**
   * Called when a message is read; marks it as read and notifies the server.
   * @param inboxMessage the associated InboxMessage.
   * @param position the position of the InboxMessage in the recyclerList.
   */
  @Override public void actionRead(final InboxMessage inboxMessage, final int position) {
    List<Config> params = new ArrayList<>();
    params.add(new Config("Message", Integer.valueOf(inboxMessage.id)));

    // The item is marked read and redrawn before the request is sent, so it shows as read whatever
    // the server answers.
    inboxMessage.isRead = true;
    adapterNotifications.notifyItemChanged(position, inboxMessage);
    repositoryReadInbox.readInbox(this, getSessionWithMessage(params, ""));
  }

  /**
   * Builds the Dagger component and injects the dependencies of this activity.
   */
  @Override protected void injectDependencies() {
    DaggerNotificationActivityComponent.builder()
        .appComponent(QrShop.get(this).getAppComponent())
        .appComponentRepo(QrShop.getAppComponentRepo())
        .build()
        .inject(this);
  }

  /**
   * This is a listener for the CLOSE button from the TOOLBAR.
   */
  @Override public void onCloseActionPressed() {
    finish();
  }

  /**
   * Sets the content view, requests the inbox messages and starts observing the repositories.
   * @param savedInstanceState Bundle object that contains the activity state.
   */
  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    // The inbox request is sent before the observers are attached. LiveData hands its latest value
    // to a new observer, so an early result is still received.
    super.onCreate(savedInstanceState);

    // Implement ViewBinding, get the root view from it, then pass it to setContentViewNew().
    binding = ActivityNotificationViewBinding.inflate(getLayoutInflater());
    View view = binding.getRoot();
    setContentViewNew(view);

    // Call the request to retrieve all notifications.
    repository.getInboxMessages(this, getSessionInstance());

    setInboxRepo();
    setReadInbox();
    setDeleteRepo();
  }

  /**
   * Releases the subscriptions of all repositories.
   */
  @Override protected void onDestroy() {
    // Each repository releases what it holds for this activity. The LiveData observers detach on
    // their own through the lifecycle.
    super.onDestroy();

    repositoryReadInbox.releaseSubscriptions(this);
    repository.releaseSubscriptions(this);
    repositoryDelete.releaseSubscriptions(this);
  }

  /**
   * This function is called to bind view elements from activity_notification_view.
   */
  @Override protected void setupViews() {
    binding.toolbar.setOnCloseActionListener(this);
    binding.toolbar.setToolbarTitle(getResources().getString(R.string.notifications_text));

    // Open the suggestions screen when the feedback button is clicked.
    binding.btnSendFeedback.setOnClickListener(view -> {
      intentStarter.gotoSuggestionsActivity(this);
    });

    // The inbox observer uses rvListNotification and localUserData, so both must be set before a
    // SUCCESS result arrives.
    rvListNotification = binding.rvListNotifications;
    rvListNotification.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

    localUserData = ApplicationData.getInstance().getLocalUserData();
    setRvListNotification();
  }

  /**
   * Returning false exempts this screen from the inactivity timer.
   */
  @Override protected boolean shouldImplementInactivityTimer() {
    return false;
  }
}
