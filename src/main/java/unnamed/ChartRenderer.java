/*
 * Abstract base that pairs a chart model with render settings. Subclasses paint the background,
 * each segment by angle range and index, and the labels onto an Android Canvas, and they report
 * their own width and height.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 图表渲染器
 *
 * <p>
 * 负责根据配置和模型绘制图表
 *
 * @param <S> 模型类型
 */
public abstract class ChartRenderer<S extends ChartModel> {

  /**  模型 */
  public S model;
  /** 渲染配置 */
  public RenderConfig config;

  /**
   * Only the model is set here. The config field stays null until something assigns it.
   */
  public ChartRenderer(S model) {
    this.model = model;
  }

  /**
   * 绘制背景
   */
  public abstract void drawBackground(Canvas canvas, float radius);

  /**
   * 绘制每个部分
   */
  public abstract void drawSegment(Canvas canvas, Paint paint, float startAngle, float sweepAngle, int index);

  /**
   * 绘制标签
   */
  public abstract void drawLabel(Canvas canvas, Paint paint);

  public abstract int getWidth();

  public abstract int getHeight();
}
