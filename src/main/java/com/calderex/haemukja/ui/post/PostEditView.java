/*
 * Presenter for composing a new post or editing an existing one. The view attaches images, a video
 * and an optional recipe link into public presenter state. submitPost then pushes a snapshot of
 * the content and that state through a PublishSubject. The subscription made in takeView turns
 * each snapshot into a multipart request, calling modifyPost when editing or addPost otherwise, on
 * a new thread with results handled on the Android main thread. Both outcomes clear the posting
 * flag and hide loading. dropView asks the view to delete every attached image path before calling
 * the base dropView.
 */
package com.calderex.haemukja.ui.post;

import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.ui.NewPassiveView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface PostEditView extends NewPassiveView {
  class Presenter extends NewPassiveView.Presenter<PostEditView> {
    /**
     * One submit request. images is the presenter's own list passed by reference, not a copy, so
     * attach and detach calls made before the request is built change what it uploads.
     */
    static class AddPost {
      final String content;
      final List<MediaAttachment> images;
      /**
       * True selects modifyPost and sends id; false selects addPost, where id is not sent.
       */
      final boolean modify;
      final int id;
      final MediaAttachment video;

      AddPost(String content, List<MediaAttachment> images, MediaAttachment video, boolean modify, int id) {
        this.content = content;
        this.images = images;
        this.modify = modify;
        this.id = id;
        this.video = video;
      }
    }

    /**
     * The first constructor leaves id empty and the second leaves type empty; path is either a
     * local file to upload or, when it contains http, marks a file already on the server.
     */
    static class MediaAttachment {
      final String id;
      final String path;
      final String type;

      MediaAttachment(String type, byte[] file, String path) {
        this.path = path;
        this.id = "";
        this.type = type;
      }

      MediaAttachment(String id, String path) {
        this.id = id;
        this.path = path;
        this.type = "";
      }

      /**
       * Last path segment, e.g. path /sdcard/tmp/a.jpg gives a.jpg; sent as the multipart
       * filename.
       */
      public String fileName() {
        File file = new File(path);
        return file.getName();
      }
    }

    static class RecipeFollow {
      final String linkedModelType;
      final String linkedModelId;

      public RecipeFollow(String linkedModelType, String linkedModelId) {
        this.linkedModelType = linkedModelType;
        this.linkedModelId = linkedModelId;
      }
    }

    private final HaemukjaApi haemukjaApi;

    /**
     * Positions in this list are the indexes reported to the view by addImageAttachment,
     * addVideoThumbAttachment and the remove calls.
     */
    public List<MediaAttachment> images = new ArrayList<>();
    public RecipeFollow recipeFollow;
    public MediaAttachment video;
    /**
     * Set by attachVideoThumb and reset by detachImage.
     */
    public boolean attachmentThumbVideo;

    public Presenter(HaemukjaApi haemukjaApi) {
      this.haemukjaApi = haemukjaApi;
    }

    /**
     * A PublishSubject does not replay, so an item sent before takeView subscribes is lost;
     * submitPost only takes effect while a view is attached.
     */
    private final PublishSubject<AddPost> saveSubject = PublishSubject.create();

    @Override
    public void takeView(PostEditView view) {
      super.takeView(view);

      // Each AddPost becomes its own inner request Observable, and errors are absorbed inside it,
      // so a failed upload never ends this outer subscription.
      subscriptions.add(saveSubject
          .flatMap(p -> {

            if (p.modify) {
              // Index shared by every part built for one image, counted over all images.
              int cnt = 0;

              List<MultipartBody.Part> files = new ArrayList<>();
              String filename;
              RequestBody fileBody;

              MediaType oct = MediaType.parse("text/plain; charset=UTF-8");
              for (MediaAttachment image : p.images) {
                // A path containing http is treated as already uploaded, so only its id is re-sent
                // as text. E.g. the second image with id 42 becomes part feed[files_attributes][1]
                // with body 42.
                if ((-1 != image.path.indexOf("http")) || (-1 != image.path.indexOf("https"))) {
                  /* if path include "http" or "https", it is not changed! */
                  files.add(
                      MultipartBody.Part.createFormData("feed[files_attributes][" + cnt + "]",
                          null,
                          RequestBody.create(oct, String.valueOf(image.id))));
                } else {
                  // Local file uploaded as JPEG under feed[files_attributes][cnt][filename].
                  filename = image.fileName();
                  fileBody = RequestBody.create(MediaType.parse("image/jpeg"), new File(image.path));
                  files.add(MultipartBody.Part.createFormData(
                      "feed[files_attributes][" + cnt + "][filename]",
                      filename,
                      fileBody));

                  /* Add video attachment */
                  if (video != null) {
                    // When a video is attached, its file goes under [cnt][videofile], sharing the
                    // current image's index.
                    fileBody = RequestBody.create(MediaType.parse("image/jpeg"),
                        new File(video.path));
                     files.add(
                         MultipartBody.Part.createFormData(
                        "feed[files_attributes][" + cnt + "][videofile]",
                        video.fileName(),
                        fileBody));
                  }
                }

                // Incremented for remote and local images alike, so part indexes match list
                // positions.
                ++cnt;
              }

              // id and content go as plain-text parts alongside the file parts.
              return haemukjaApi
                  .modifyPost(
                      RequestBody.create(MediaType.parse("text/plain"), String.valueOf(p.id)),
                      RequestBody.create(MediaType.parse("text/plain"), String.valueOf(p.content)),
                      files)
                  .subscribeOn(Schedulers.newThread())
                  .observeOn(AndroidSchedulers.mainThread())
                  .onErrorResumeNext(_throwable -> {
                    // Runs on the main thread because of observeOn above. Clearing posting lets
                    // the user submit again, and the empty result means the success handler is
                    // skipped.
                    posting = false;
                    this.view.hideLoading();
                    this.view.showError();
                    return Observable.empty();
                  });
            } else {
              // New post: every image is uploaded as a local file, with no http check.
              List<MultipartBody.Part> files = new ArrayList<>();
              String filename;
              RequestBody fileBody;

              int cnt = 0;
              for (MediaAttachment image : p.images) {
                filename = image.fileName();
                fileBody = RequestBody.create(MediaType.parse("image/jpeg"), new File(image.path));

                files.add(MultipartBody.Part.createFormData(
                    "feed[files_attributes][" + cnt + "][filename]",
                    filename,
                    fileBody));

                /* Add video attachment */
                if (video != null) {
                  fileBody = RequestBody.create(MediaType.parse("image/jpeg"),
                      new File(video.path));
                  files.add(MultipartBody.Part.createFormData(
                      "feed[files_attributes][" + cnt + "][videofile]",
                      video.fileName(),
                      fileBody));
                }

                ++cnt;
              }

              // The recipe link is sent as two UTF-8 text fields, and only when creating a post.
              if (recipeFollow != null) {
                MediaType mediaType = MediaType.parse("text/plain; charset=UTF-8");
                files.add(
                    MultipartBody.Part.createFormData("feed[linked_model_type]",
                        null,
                        RequestBody.create(mediaType, recipeFollow.linkedModelType)));
                files.add(MultipartBody.Part.createFormData("feed[linked_model_id]",
                    null,
                    RequestBody.create(mediaType, recipeFollow.linkedModelId)));
              }

              // content is sent as a UTF-8 text part; the files list also carries any recipe-link
              // fields.
              return haemukjaApi
                  .addPost(
                      RequestBody.create(
                          MediaType.parse("text/plain; charset=UTF-8"),
                          p.content),
                      files)
                  .subscribeOn(Schedulers.newThread())
                  .observeOn(AndroidSchedulers.mainThread())
                  .onErrorResumeNext(_throwable -> {
                    posting = false;
                    this.view.hideLoading();
                    this.view.showError();
                    return Observable.empty();
                  });
            }
          })
          .subscribe(_unused -> {
            // Reached once per response item. posting is cleared before the view closes itself
            // with a result.
            posting = false;
            this.view.hideLoading();
            this.view.showSuccess();
            this.view.returnWithResult();
          }));
    }

    @Override
    public void dropView(PostEditView view) {
      /* Delete tempfile list */
      deleteListFiles();

      super.dropView(view);
    }

    public void back() {
      view.dismiss();
    }

    /**
     * Set by submitPost and cleared only in the success or error handlers, so taps during an
     * upload are ignored.
     */
    private boolean posting = false;
    public void submitPost(String content, boolean modify, int id) {
      if (posting) return;
      posting = true;
      // Captures the current images list and video; the flag prevents a second request until this
      // one finishes.
      saveSubject.onNext(new Presenter.AddPost(content, images, video, modify, id));
    }

    public void attachImage(MediaAttachment image) {
      images.add(image);
      // Reports the new last position, e.g. the third image gives 2.
      view.addImageAttachment(images.size() - 1);
    }

    public void attachVideo(MediaAttachment video) {
      this.video = video;
    }

    public void attachVideoThumb(MediaAttachment image) {
      // With no images the thumbnail is added and 0 is reported; otherwise it replaces slot 0 and
      // the reported index is the last position.
      attachmentThumbVideo = true;

      if (!images.isEmpty())
        images.set(0, image);
      else
        images.add(image);

      view.addVideoThumbAttachment(images.size() - 1);
    }

    public void addRecipeFollow(String linkedModelType, int linkedModelId) {
      // Stored as a string because it is sent as a text form field.
      recipeFollow = new RecipeFollow(linkedModelType, String.valueOf(linkedModelId));
    }

    /**
     * index must be a valid position or images.get throws IndexOutOfBoundsException; the file is
     * deleted through the view before the entry is removed.
     */
    public void detachImage(int index) {
      attachmentThumbVideo = false;

      view.fileDelete(images.get(index).path);
      images.remove(index);
      view.removeImageAttachment(index);
    }

    public void detachImageAndVideo(int index) {
      // Clearing video means later submits send no videofile parts.
      video = null;

      view.fileDelete(images.get(index).path);
      images.remove(index);
      view.removeVideoAttachment(index);
    }

    /* Delete Temp files */
    private void deleteListFiles() {
      if (images == null) return;

      /* Delete Temporary files */
      for (MediaAttachment image : images) {
          // Covers every entry in images, including those whose path marks a server file.
          view.fileDelete(image.path);
      }
    }
  }

  /* Delete Temp files */
  public abstract void fileDelete(String path);
  /**
   * cnt is the position in Presenter.images of the attachment just added.
   */
  public abstract void addImageAttachment(int cnt);
  public abstract void addVideoThumbAttachment(int cnt);
  /**
   * idx is the position just removed from Presenter.images.
   */
  public abstract void removeImageAttachment(int idx);
  public abstract void removeVideoAttachment(int idx);
  public abstract void dismiss();
  public abstract void showSuccess();
  public abstract void showError();
  public abstract void returnWithResult();
  public abstract void showLoading();
  public abstract void showLoadingRetry();
  public abstract void hideLoading();
}
