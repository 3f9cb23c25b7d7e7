/*
 * Extends Glide's RequestBuilder so that chained option calls return GlideRequest instead of the
 * base type, letting a chain such as load(...).centerCrop().placeholder(...) keep this class to
 * its end. Every override apart from getDownloadOnlyRequest forwards to the superclass and casts
 * the result. The cast holds because the superclass methods hand back this builder or a clone of
 * it, and a clone keeps its runtime class. No state lives here beyond what RequestBuilder holds,
 * so calls behave as on the base builder.
 */
package com.lordarex.zenvotia3.utils.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;
import java.util.List;

public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType>
    implements Cloneable {
  /**
   * Copies the settings of another builder into a new one that decodes to transcodeClass;
   * getDownloadOnlyRequest relies on it to switch the type to File.
   */
  GlideRequest(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
    super(transcodeClass, other);
  }

  /**
   * Starts a fresh builder bound to a Glide instance and request manager; being package-private,
   * only code in this package can create one this way.
   */
  GlideRequest(
      Glide glide,
      RequestManager requestManager,
      Class<TranscodeType> transcodeClass,
      Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  /**
   * Builds a separate File-typed request from this one and applies the inherited download-only
   * options to that copy, so this builder's own settings are left as they are.
   */
  @Override
  protected GlideRequest<File> getDownloadOnlyRequest() {
    return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
  }

  /**
   * Glide accepts only values from 0 to 1 and throws otherwise; 0.5 against a 200 by 100 target
   * loads at 100 by 50.
   */
  @Override
  public GlideRequest<TranscodeType> sizeMultiplier(float sizeMultiplier) {
    return (GlideRequest)super.sizeMultiplier(sizeMultiplier);
  }

  @Override
  public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(
      boolean useUnlimitedSourceGeneratorsPool) {
    return (GlideRequest)super.useUnlimitedSourceGeneratorsPool(useUnlimitedSourceGeneratorsPool);
  }

  @Override
  public GlideRequest<TranscodeType> useAnimationPool(boolean useAnimationPool) {
    return (GlideRequest)super.useAnimationPool(useAnimationPool);
  }

  /**
   * With true, a load that finds nothing in cache fails instead of fetching from the source.
   */
  @Override
  public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
    return (GlideRequest)super.onlyRetrieveFromCache(onlyRetrieveFromCache);
  }

  @Override
  public GlideRequest<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
    return (GlideRequest)super.diskCacheStrategy(strategy);
  }

  @Override
  public GlideRequest<TranscodeType> priority(Priority priority) {
    return (GlideRequest)super.priority(priority);
  }

  /**
   * placeholder shows while loading, error when a load fails and fallback when the model is null;
   * each comes in a Drawable and a resource-id form.
   */
  @Override
  public GlideRequest<TranscodeType> placeholder(Drawable drawable) {
    return (GlideRequest)super.placeholder(drawable);
  }

  @Override
  public GlideRequest<TranscodeType> placeholder(int resourceId) {
    return (GlideRequest)super.placeholder(resourceId);
  }

  @Override
  public GlideRequest<TranscodeType> fallback(Drawable drawable) {
    return (GlideRequest)super.fallback(drawable);
  }

  @Override
  public GlideRequest<TranscodeType> fallback(int resourceId) {
    return (GlideRequest)super.fallback(resourceId);
  }

  @Override
  public GlideRequest<TranscodeType> error(Drawable drawable) {
    return (GlideRequest)super.error(drawable);
  }

  @Override
  public GlideRequest<TranscodeType> error(int resourceId) {
    return (GlideRequest)super.error(resourceId);
  }

  @Override
  public GlideRequest<TranscodeType> theme(Resources.Theme theme) {
    return (GlideRequest)super.theme(theme);
  }

  /**
   * True bypasses the memory cache for this request; disk caching is governed separately by
   * diskCacheStrategy.
   */
  @Override
  public GlideRequest<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
    return (GlideRequest)super.skipMemoryCache(skipMemoryCache);
  }

  /**
   * Fixes the target size in pixels instead of using the size measured from the target view.
   */
  @Override
  public GlideRequest<TranscodeType> override(int width, int height) {
    return (GlideRequest)super.override(width, height);
  }

  /**
   * Square shorthand: override(300) means 300 by 300.
   */
  @Override
  public GlideRequest<TranscodeType> override(int size) {
    return (GlideRequest)super.override(size);
  }

  /**
   * A different key changes the cache key, so the same model with a new signature is loaded afresh
   * instead of served from cache.
   */
  @Override
  public GlideRequest<TranscodeType> signature(Key key) {
    return (GlideRequest)super.signature(key);
  }

  /**
   * The type parameter ties the value to its option, so an Option<Integer> cannot take a String.
   */
  @Override
  public <Y> GlideRequest<TranscodeType> set(
      Option<Y> option, Y value) {
    return (GlideRequest)super.set(option, value);
  }

  @Override
  public GlideRequest<TranscodeType> decode(Class<?> clazz) {
    return (GlideRequest)super.decode(clazz);
  }

  @Override
  public GlideRequest<TranscodeType> encodeFormat(Bitmap.CompressFormat format) {
    return (GlideRequest)super.encodeFormat(format);
  }

  @Override
  public GlideRequest<TranscodeType> encodeQuality(int value) {
    return (GlideRequest)super.encodeQuality(value);
  }

  @Override
  public GlideRequest<TranscodeType> frame(long value) {
    return (GlideRequest)super.frame(value);
  }

  @Override
  public GlideRequest<TranscodeType> format(DecodeFormat format) {
    return (GlideRequest)super.format(format);
  }

  @Override
  public GlideRequest<TranscodeType> disallowHardwareConfig() {
    return (GlideRequest)super.disallowHardwareConfig();
  }

  @Override
  public GlideRequest<TranscodeType> downsample(DownsampleStrategy strategy) {
    return (GlideRequest)super.downsample(strategy);
  }

  @Override
  public GlideRequest<TranscodeType> timeout(int value) {
    return (GlideRequest)super.timeout(value);
  }

  /**
   * Optional variants apply the transformation only to resource types that have a matching one and
   * skip the rest, while the plain variants make it required; CheckResult is suppressed because
   * the returned builder may be this same object.
   */
  @SuppressWarnings("CheckResult")
  @Override
  public GlideRequest<TranscodeType> optionalCenterCrop() {
    return (GlideRequest)super.optionalCenterCrop();
  }

  @SuppressWarnings("CheckResult")
  @Override
  public GlideRequest<TranscodeType> centerCrop() {
    return (GlideRequest)super.centerCrop();
  }

  @SuppressWarnings("CheckResult")
  @Override
  public GlideRequest<TranscodeType> optionalFitCenter() {
    return (GlideRequest)super.optionalFitCenter();
  }

  @SuppressWarnings("CheckResult")
  @Override
  public GlideRequest<TranscodeType> fitCenter() {
    return (GlideRequest)super.fitCenter();
  }

  @SuppressWarnings("CheckResult")
  @Override
  public GlideRequest<TranscodeType> optionalCenterInside() {
    return (GlideRequest)super.optionalCenterInside();
  }

  @SuppressWarnings("CheckResult")
  @Override
  public GlideRequest<TranscodeType> centerInside() {
    return (GlideRequest)super.centerInside();
  }

  @SuppressWarnings("CheckResult")
  @Override
  public GlideRequest<TranscodeType> optionalCircleCrop() {
    return (GlideRequest)super.optionalCircleCrop();
  }

  @SuppressWarnings("CheckResult")
  @Override
  public GlideRequest<TranscodeType> circleCrop() {
    return (GlideRequest)super.circleCrop();
  }

  @Override
  public GlideRequest<TranscodeType> transform(Transformation<Bitmap> transformation) {
    return (GlideRequest)super.transform(transformation);
  }

  /**
   * Several transformations are combined and applied in the order given; a single one behaves like
   * the one-argument form, and none leaves the builder unchanged.
   */
  @Override
  public GlideRequest<TranscodeType> transform(
      Transformation<Bitmap>... transformations) {
    return (GlideRequest)super.transform(transformations);
  }

  /**
   * Deprecated in favour of transform with the same arguments.
   */
  @SuppressWarnings({"unchecked", "varargs"})
  @Override
  @Deprecated
  public GlideRequest<TranscodeType> transforms(
      Transformation<Bitmap>... transformations) {
    return (GlideRequest)super.transforms(transformations);
  }

  @Override
  public GlideRequest<TranscodeType> optionalTransform(
      Transformation<Bitmap> transformation) {
    return (GlideRequest)super.optionalTransform(transformation);
  }

  /**
   * Binds the transformation to one resource class, so it runs only when the decoded resource is
   * of that class.
   */
  @Override
  public <Y> GlideRequest<TranscodeType> optionalTransform(
      Class<Y> resourceClass, Transformation<Y> transformation) {
    return (GlideRequest)super.optionalTransform(resourceClass, transformation);
  }

  @Override
  public <Y> GlideRequest<TranscodeType> transform(
      Class<Y> resourceClass, Transformation<Y> transformation) {
    return (GlideRequest)super.transform(resourceClass, transformation);
  }

  /**
   * Clears every transformation set so far, including Glide's defaults chosen from the view's
   * scale type.
   */
  @SuppressWarnings("CheckResult")
  @Override
  public GlideRequest<TranscodeType> dontTransform() {
    return (GlideRequest)super.dontTransform();
  }

  /**
   * Makes animated sources such as GIFs decode as static images; transitions are set separately
   * through transition.
   */
  @SuppressWarnings("CheckResult")
  @Override
  public GlideRequest<TranscodeType> dontAnimate() {
    return (GlideRequest)super.dontAnimate();
  }

  /**
   * After lock, changing options on this builder throws; autoClone instead makes later changes
   * apply to a copy.
   */
  @SuppressWarnings("CheckResult")
  @Override
  public GlideRequest<TranscodeType> lock() {
    return (GlideRequest)super.lock();
  }

  @SuppressWarnings("CheckResult")
  @Override
  public GlideRequest<TranscodeType> autoClone() {
    return (GlideRequest)super.autoClone();
  }

  /**
   * Merges the given options into this builder; options set in requestOptions replace ones already
   * here.
   */
  @Override
  public GlideRequest<TranscodeType> apply(BaseRequestOptions<?> requestOptions) {
    return (GlideRequest)super.apply(requestOptions);
  }

  @Override
  public GlideRequest<TranscodeType> transition(
      TransitionOptions<?, ? super TranscodeType> transitionOptions) {
    return (GlideRequest)super.transition(transitionOptions);
  }

  /**
   * listener replaces any listeners already added, while addListener appends one; passing null to
   * listener clears them.
   */
  @Override
  public GlideRequest<TranscodeType> listener(
      RequestListener<TranscodeType> requestListener) {
    return (GlideRequest)super.listener(requestListener);
  }

  @Override
  public GlideRequest<TranscodeType> addListener(
      RequestListener<TranscodeType> requestListener) {
    return (GlideRequest)super.addListener(requestListener);
  }

  /**
   * Runs the given request only if this one fails; the Object form below builds such a request
   * from a model.
   */
  @Override
  public GlideRequest<TranscodeType> error(RequestBuilder<TranscodeType> errorBuilder) {
    return (GlideRequest)super.error(errorBuilder);
  }

  @Override
  public GlideRequest<TranscodeType> error(Object o) {
    return (GlideRequest)super.error(o);
  }

  @Override
  public GlideRequest<TranscodeType> thumbnail(
      RequestBuilder<TranscodeType> thumbnailRequest) {
    return (GlideRequest)super.thumbnail(thumbnailRequest);
  }

  /**
   * SafeVarargs is allowed only on methods that cannot be overridden, so this one is final.
   */
  @Override
  @SafeVarargs
  @SuppressWarnings("varargs")
  public final GlideRequest<TranscodeType> thumbnail(
      RequestBuilder<TranscodeType>... thumbnailRequests) {
    return (GlideRequest)super.thumbnail(thumbnailRequests);
  }

  /**
   * Thumbnail requests load alongside the main one and are shown until it completes.
   */
  @Override
  public GlideRequest<TranscodeType> thumbnail(
      List<RequestBuilder<TranscodeType>> requests) {
    return (GlideRequest)super.thumbnail(requests);
  }

  /**
   * Deprecated form that loads a thumbnail at a fraction of the target size; 0.25 against 400 by
   * 400 gives 100 by 100.
   */
  @SuppressWarnings({"CheckResult", "unchecked"})
  @Override
  @Deprecated
  public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
    return (GlideRequest)super.thumbnail(sizeMultiplier);
  }

  /**
   * Each load overload sets the model to fetch; load(Object) takes any model Glide has a loader
   * for.
   */
  @Override
  public GlideRequest<TranscodeType> load(Object model) {
    return (GlideRequest)super.load(model);
  }

  @Override
  public GlideRequest<TranscodeType> load(Bitmap bitmap) {
    return (GlideRequest)super.load(bitmap);
  }

  @Override
  public GlideRequest<TranscodeType> load(Drawable drawable) {
    return (GlideRequest)super.load(drawable);
  }

  @Override
  public GlideRequest<TranscodeType> load(String string) {
    return (GlideRequest)super.load(string);
  }

  @Override
  public GlideRequest<TranscodeType> load(Uri uri) {
    return (GlideRequest)super.load(uri);
  }

  @Override
  public GlideRequest<TranscodeType> load(File file) {
    return (GlideRequest)super.load(file);
  }

  @Override
  public GlideRequest<TranscodeType> load(Integer resourceId) {
    return (GlideRequest)super.load(resourceId);
  }

  @Override
  @Deprecated
  public GlideRequest<TranscodeType> load(URL url) {
    return (GlideRequest)super.load(url);
  }

  /**
   * Byte arrays are treated as encoded image data; unless the caller already set caching options,
   * both the disk and memory caches are skipped.
   */
  @Override
  public GlideRequest<TranscodeType> load(byte[] model) {
    return (GlideRequest)super.load(model);
  }

  /**
   * Returns an independent copy, so options changed on the copy leave this builder untouched.
   */
  @SuppressWarnings("CheckResult")
  @Override
  public GlideRequest<TranscodeType> clone() {
    return (GlideRequest)super.clone();
  }
}
