/*
 * Keeps four untyped slots whose contents depend on the constructor, and in mode 1 orders nodes so
 * each comes after every node on its edge list. Nodes join through addNode, visit walks their edge
 * lists depth-first and appends to the caller's list, and obtainList and releaseList recycle
 * scratch lists through the pool.
 */
package unnamed;

import android.util.SparseArray;

import androidx.constraintlayout.solver.SolverVariable;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Holds four related objects. When built with mode 1 it manages a dependency graph
 * and resolves dependencies between nodes.
 */
public class DependencyGraph {
    public Object pool;
    public Object graph;
    public Object sorted;
    public Object visiting;

    public DependencyGraph(Component first, Component second, Connection third, Connection fourth) {
        this.pool = first;
        this.graph = second;
        this.sorted = third;
        this.visiting = fourth;
    }

    /**
     * Only mode 1 puts an IndexedMap in graph and a pool object in pool, the types addNode, visit,
     * obtainList and releaseList cast them to.
     */
    public DependencyGraph(int a) {
        switch (a) {
            case 1:
                this.pool = new ObjectPool(10, 1);
                this.graph = new IndexedMap();
                this.sorted = new ArrayList();
                this.visiting = new HashSet();
                return;
            case 2:
                this.pool = new KeyValueMap();
                this.graph = new SparseArray();
                this.sorted = new androidx.collection.u5d0(10);
                this.visiting = new KeyValueMap();
                return;
            default:
                this.pool = new ObjectPool(256, 0);
                this.graph = new ObjectPool(256, 0);
                this.sorted = new ObjectPool(256, 0);
                this.visiting = new SolverVariable[32];
                return;
        }
    }

    public void addNode(Object node) {
        // A node already present keeps its edge list; a new node gets null, meaning no edges.
        boolean containsKey = ((IndexedMap) this.graph).indexOfKey(node) >= 0;
        if (!containsKey) {
            ((IndexedMap) this.graph).put(node, null);
        }
    }

    /**
     * Post-order walk: dependencyList is the finished output and visitedSet the nodes on the
     * current path. With edges A to B and B to C, visit(A) appends C, then B, then A; if C also
     * pointed back to A, A would still be in visitedSet and the exception fires.
     */
    public void visit(Object node, ArrayList dependencyList, HashSet visitedSet) {
        if (dependencyList.contains(node)) {
            return;
        }
        // throw error
        if (visitedSet.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        visitedSet.add(node);
        ArrayList edges = (ArrayList)((IndexedMap)this.graph).getOrDefault(node, null);
        if (edges != null) {
            for (int k = 0, size = edges.size(); k < size; ++k) {
                this.visit(edges.get(k), dependencyList, visitedSet);
            }
        }
        // Taking the node off the path lets other paths reach it without a false cycle report; the
        // dependencyList check above then skips it.
        visitedSet.remove(node);
        dependencyList.add(node);
    }

    public ArrayList obtainList() {
        ArrayList acquire = (ArrayList)((InstancePool)this.pool).acquire();
        if (acquire == null) {
            acquire = new ArrayList();
        }
        return acquire;
    }

    /**
     * Clearing first means the next obtainList caller gets an empty list; the caller must not keep
     * using this one.
     */
    public void releaseList(ArrayList list) {
        list.clear();
        ((InstancePool)this.pool).release(list);
    }
}
