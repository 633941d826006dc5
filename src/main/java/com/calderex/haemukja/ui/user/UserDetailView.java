/*
 * Defines the screen contract for a user profile and a presenter that fetches the profile, follows
 * or unfollows that user, uploads a new avatar and loads tab info. Each call runs on a new thread
 * and delivers its result to the attached view on the main thread. Each subscription is added to
 * the subscriptions held by the base presenter. load records the target id in a Fetch cursor that
 * reload and reload2 reuse, so load must run before either of them. The loaded User sits in a
 * field that setUser, follow and saveProfile read or replace.
 */
package com.calderex.haemukja.ui.user;

import com.calderex.haemukja.HaemukjaAuth;
import com.calderex.haemukja.data.api.FollowResponse;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.TabInfoResponseVO;
import com.calderex.haemukja.data.api.UpdateProfileResponse;
import com.calderex.haemukja.data.api.User;
import com.calderex.haemukja.data.api.UserId;
import com.calderex.haemukja.data.api.UserResultStatus;
import com.calderex.haemukja.ui.NewPassiveView;
import com.calderex.haemukja.ui.user.event.FollowerCountEvent;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface UserDetailView extends NewPassiveView {
	void showLoading();

	void hideLoading();

	void showLoadingRetry();

	void showRefreshing();

	void hideRefreshing();

	void dismiss();

	void setUser(User user, boolean isMe);

	void setFollowEnabled(boolean followEnabled);

	void setBackEnabled(boolean backEnabled);

	void setEditProfileEnabled(boolean enabled);

	void openProfileEdit();

	void setSettingsEnabled(boolean enabled);

	void openSettings();

	void setFollowing(boolean following);

	void showErrorMessage(String message);

	void uploadProfileImageSuccess(String url);

	void uploadProfileImageFail();

	void changeProfile();

	void fileDelete(String fileName);

	void initTab(int type, boolean comment, String recipeCount);

	class Presenter extends NewPassiveView.Presenter<UserDetailView> {
		private final HaemukjaApi haemukjaApi;
		private final HaemukjaAuth auth;
		/**
		 * Last requested profile; set by load and reload2, read by reload.
		 */
		private Fetch cursor;
		/**
		 * Profile currently shown; it is null until the first fetch succeeds, so follow must not
		 * run before then.
		 */
		private User user;

		public Presenter(HaemukjaApi haemukjaApi, HaemukjaAuth auth) {
			this.haemukjaApi = haemukjaApi;
			this.auth = auth;
		}

		@Override
		public void takeView(UserDetailView view) {
			super.takeView(view);
			// Tab info is requested as soon as a view attaches, independent of any profile load.
			getTabInfo();
		}

		public void getUser(Fetch fetch) {
			// The signed-in user's own profile goes through getMe4, which wraps the user in a
			// result status. Any other id, or having no signed-in user, goes through getUser(int).
			if (auth.getUser() != null && fetch.userId == auth.getUser().id) {
				getMe();
			} else {
				getUser(fetch.userId);
			}
		}

		public void getUser(int userId) {
			Observable<User> user = haemukjaApi.getUser(userId);

			subscriptions.add(user.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.newThread())
				.doOnError(Throwable::printStackTrace)
				.subscribe(user1 -> {
					this.user = user1;
					setUser();
				}, e -> {
					// On failure the view switches to its retry state and the field user keeps its
					// previous value.
					view.showLoadingRetry();
					view.hideRefreshing();
				}));
		}

		public void getMe() {
			Observable<UserResultStatus> me4 = haemukjaApi.getMe4();

			subscriptions.add(me4.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.newThread()).subscribe(status -> {
					this.user = status.resultData.user;
					setUser();
				}, e -> {
					e.printStackTrace();
					view.showLoadingRetry();
					view.hideRefreshing();
				}));
		}

		public void setUser() {
			// Ownership is decided by comparing ids with the signed-in user; with no one signed
			// in, the profile is never treated as one's own.
			boolean isMine = auth.getUser() != null && this.user.id == auth.getUser().id;

			if (isMine) {
				// Keeps the cached signed-in user in step with the freshly fetched copy.
				auth.setUser(this.user);
			}

			view.setUser(this.user, isMine);
			// On one's own profile the follow button and back are off and settings are on; another
			// user's profile gets the reverse.
			view.setFollowEnabled(!isMine);
			view.setFollowing(this.user.following);
			view.setBackEnabled(!isMine);
			view.setSettingsEnabled(isMine);
			view.hideLoading();
			view.hideRefreshing();
		}

		public void getFollowing(Follow follow) {
			// When following is true a follow request is sent, and when it is false an unfollow
			// request is sent, both for the id in follow.user.
			Observable<FollowResponse> observable = follow.following ?
				haemukjaApi.followUser(new UserId(follow.user)) :
				haemukjaApi.unfollowUser(new UserId(follow.user));

			subscriptions.add(observable.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.newThread())
				.subscribe(response -> {
					if (response.resultStatus.success) {
						// The server's followStatus, not the requested value, becomes the local
						// state.
						this.user.following = response.followStatus;

						// Other screens learn the new count through the default EventBus.
						EventBus.getDefault()
							.post(new FollowerCountEvent(response.followeeCount));

						view.setFollowing(response.followStatus);
					} else {
						view.showErrorMessage(response.resultStatus.message);
					}
				}, error -> error.printStackTrace()));
		}

		public void saveProfile(RequestBody requestBody, File imageFile) {
			// The file goes as one multipart part named user[image_file], carrying the file's own
			// name.
			MultipartBody.Part body = MultipartBody.Part.createFormData("user[image_file]",
				imageFile.getName(), requestBody);

			Observable<UpdateProfileResponse> observable = haemukjaApi.updateMeProfile(body);

			subscriptions.add(observable.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.newThread())
				.doOnError(Throwable::printStackTrace)
				.subscribe(response -> {
					if (response.success) {
						// Replaces the field user with the signed-in user from auth, whose avatar
						// is then updated and stored back into auth.
						user = auth.getUser();
						user.setAvatar(response.user.avatar);
						auth.setUser(user);
						view.uploadProfileImageSuccess(response.user.avatar);
					} else {
						view.uploadProfileImageFail();
					}
				}, error -> {
					// A network error and an unsuccessful result both end in
					// uploadProfileImageFail.
					view.uploadProfileImageFail();
				}));

		}

		public void getTabInfo() {
			Observable<TabInfoResponseVO> tabInfo = haemukjaApi.getTabInfo();
			subscriptions.add(tabInfo.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.newThread()).subscribe(tabInfoResponseVO -> {
					// The response body is not read here; the view always gets type 0, comments on
					// and an empty recipe count.
					view.initTab(0, true, "");
				}, (error) -> {
					error.printStackTrace();
					view.showLoadingRetry();
					view.hideRefreshing();
				}));
		}

		@Override
		public void dropView(UserDetailView view) {
			super.dropView(view);
		}

		public void load(int userId) {
			this.cursor = new Fetch(userId);
			getUser(this.cursor);
			// The result is delivered through the main-thread scheduler, so hideLoading in setUser
			// runs after this showLoading.
			view.showLoading();
		}

		public void uploadProfileImage(String mimeType, File imageFile) {
			RequestBody requestFile = RequestBody.create(MediaType.parse(mimeType), imageFile);
			saveProfile(requestFile, imageFile);
		}

		public void reload() {
			load(this.cursor.userId);
		}

		/**
		 * Refetches the same user without calling showLoading, unlike reload.
		 */
		public void reload2() {
			this.cursor = new Fetch(this.cursor.userId);
			getUser(this.cursor);
		}

		public void follow() {
			// Requests the opposite of the current state: if the user is currently followed, an
			// unfollow is sent.
			getFollowing(new Follow(user.id, !user.following));
		}

		public void back() {
			view.dismiss();
		}

		public void showProfileEdit() {
			view.openProfileEdit();
		}

		public void showSettings() {
			view.openSettings();
		}

		public void changeProfile() {
			view.changeProfile();
		}

		static class Follow {
			final int user;
			final boolean following;

			Follow(int user, boolean following) {
				this.user = user;
				this.following = following;
			}
		}

		/**
		 * Holds the id to fetch; its only constructor sets response to null.
		 */
		static class Fetch {
			final int userId;
			final User response;

			Fetch(int userId) {
				this.userId = userId;
				this.response = null;
			}
		}
	}
}
