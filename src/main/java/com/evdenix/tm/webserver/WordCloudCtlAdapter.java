/*
 * Registers one GET route, /wc, with the AndServer framework and binds it to a handler that calls
 * wordCloud on a WordCloudCtl created here. The path and method rules are wrapped read-only and
 * set on a Mapping, and that read-only mapping serves as both the map key and the handler's own
 * mapping.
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

public final class WordCloudCtlAdapter extends MappingAdapter {
  private WordCloudCtl mHost;
  private Map<Mapping, RequestHandler> mMappingMap;

  public WordCloudCtlAdapter() {
    mHost = new WordCloudCtl();
    mMappingMap = new LinkedHashMap<Mapping, RequestHandler>();

    Mapping wordCloudMapping = new Mapping();
    Path wordCloudPath = new Path();
    wordCloudPath.addRule("/wc");
    wordCloudMapping.setPath(new UnmodifiablePath(wordCloudPath));
    Method wordCloudMethod = new Method();
    wordCloudMethod.addRule("GET");
    wordCloudMapping.setMethod(new UnmodifiableMethod(wordCloudMethod));
    UnmodifiableMapping unmodifiableWordCloudMapping = new UnmodifiableMapping(wordCloudMapping);
    Addition wordCloudAddition = new Addition();
    // Each adapter instance creates its own WordCloudCtl, yet the appended text lives in static
    // WebData.wc, so all of them grow one shared string.
    mMappingMap.put(unmodifiableWordCloudMapping, new WordCloudCtlWordCloudHandler(mHost, unmodifiableWordCloudMapping, wordCloudAddition, true));
  }

  @Override
  protected Map<Mapping, RequestHandler> getMappingMap() {
    return mMappingMap;
  }

  @Override
  protected WordCloudCtl getHost() {
    return mHost;
  }
}
