/*
 * Registers four GET routes, /week, /hour, /ages and /wordcloud, with the AndServer framework, and
 * binds each to a handler that calls one getter on a single shared ProjectController. The
 * constructor builds every route the same way: a path rule and a method rule are each wrapped
 * read-only, set on a Mapping, and that Mapping is wrapped again and used as the key for its
 * handler. The framework then reads the routes through getMappingMap and the controller through
 * getHost.
 */
package com.evdenix.tm.webserver;

import com.yanzhenjie.andserver.framework.handler.MappingAdapter;
import com.yanzhenjie.andserver.framework.handler.RequestHandler;
import com.yanzhenjie.andserver.mapping.Addition;
import com.yanzhenjie.andserver.mapping.Mapping;
import com.yanzhenjie.andserver.mapping.Method;
import com.yanzhenjie.andserver.mapping.Path;
import com.yanzhenjie.andserver.mapping.UnmodifiableMapping;
import com.yanzhenjie.andserver.mapping.UnmodifiableMethod;
import com.yanzhenjie.andserver.mapping.UnmodifiablePath;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ProjectControllerAdapter extends MappingAdapter {
  /**
   * Created once per adapter and passed to all four handlers, so they share one controller
   * instance.
   */
  private ProjectController mHost;
  private Map<Mapping, RequestHandler> mMappingMap;

  public ProjectControllerAdapter() {
    mHost = new ProjectController();
    // Insertion order is kept, so the map iterates routes in registration order: /week, /hour,
    // /ages, /wordcloud.
    mMappingMap = new LinkedHashMap<Mapping, RequestHandler>();

    Mapping getWeekMapping = new Mapping();
    Path getWeekPath = new Path();
    getWeekPath.addRule("/week");
    getWeekMapping.setPath(new UnmodifiablePath(getWeekPath));
    Method getWeekMethod = new Method();
    getWeekMethod.addRule("GET");
    getWeekMapping.setMethod(new UnmodifiableMethod(getWeekMethod));
    // This one read-only mapping object is both the map key and the handler's own mapping, so the
    // two cannot drift apart.
    UnmodifiableMapping unmodifiableGetWeekMapping = new UnmodifiableMapping(getWeekMapping);
    Addition getWeekAddition = new Addition();
    // The empty Addition carries no extra route data, and the final true is passed as the
    // handler's async flag; every route below repeats this pattern.
    mMappingMap.put(unmodifiableGetWeekMapping, new ProjectControllerGetWeekHandler(mHost, unmodifiableGetWeekMapping, getWeekAddition, true));

    Mapping getHourMapping = new Mapping();
    Path getHourPath = new Path();
    getHourPath.addRule("/hour");
    getHourMapping.setPath(new UnmodifiablePath(getHourPath));
    Method getHourMethod = new Method();
    getHourMethod.addRule("GET");
    getHourMapping.setMethod(new UnmodifiableMethod(getHourMethod));
    UnmodifiableMapping unmodifiableGetHourMapping = new UnmodifiableMapping(getHourMapping);
    Addition getHourAddition = new Addition();
    mMappingMap.put(unmodifiableGetHourMapping, new ProjectControllerGetHourHandler(mHost, unmodifiableGetHourMapping, getHourAddition, true));

    Mapping getAgesMapping = new Mapping();
    Path getAgesPath = new Path();
    getAgesPath.addRule("/ages");
    getAgesMapping.setPath(new UnmodifiablePath(getAgesPath));
    Method getAgesMethod = new Method();
    getAgesMethod.addRule("GET");
    getAgesMapping.setMethod(new UnmodifiableMethod(getAgesMethod));
    UnmodifiableMapping unmodifiableGetAgesMapping = new UnmodifiableMapping(getAgesMapping);
    Addition getAgesAddition = new Addition();
    mMappingMap.put(unmodifiableGetAgesMapping, new ProjectControllerGetAgesHandler(mHost, unmodifiableGetAgesMapping, getAgesAddition, true));

    Mapping getWordCloudMapping = new Mapping();
    Path getWordCloudPath = new Path();
    getWordCloudPath.addRule("/wordcloud");
    getWordCloudMapping.setPath(new UnmodifiablePath(getWordCloudPath));
    Method getWordCloudMethod = new Method();
    getWordCloudMethod.addRule("GET");
    getWordCloudMapping.setMethod(new UnmodifiableMethod(getWordCloudMethod));
    UnmodifiableMapping unmodifiableGetWordCloudMapping = new UnmodifiableMapping(getWordCloudMapping);
    Addition getWordCloudAddition = new Addition();
    mMappingMap.put(unmodifiableGetWordCloudMapping, new ProjectControllerGetWordCloudHandler(mHost, unmodifiableGetWordCloudMapping, getWordCloudAddition, true));
  }

  @Override
  protected Map<Mapping, RequestHandler> getMappingMap() {
    // Returns the same map instance the constructor filled, not a copy.
    return mMappingMap;
  }

  @Override
  protected ProjectController getHost() {
    return mHost;
  }
}
