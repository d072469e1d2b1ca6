package unnamed

import androidx.appcompat.app.AppCompatActivity

public interface Checker<T : AppCompatActivity>
{

    /**
     * One startup step. True lets the sequence go on; false stops it until the context runs the
     * checks again.
     */
    public suspend fun check(checkerContext: CheckerContext<T>): Boolean
}
