package unnamed;

import com.google.common.graph.Traverser;

/**
 * 对象遍历器
 */
public class ObjectTraverser extends Traverser<Object> {
}
