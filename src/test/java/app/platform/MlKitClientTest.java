/*
 * Builds the handler from the application context and checks it holds a telemetry client named
 * "mlkit:vision" and a counter starting at -1.
 */
package app.platform;

import static org.junit.Assert.*;

import java.util.concurrent.atomic.AtomicLong;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MlKitClientTest {

  @Test
  public void buildsClient() {
    DispatchHandler handler = new DispatchHandler(RuntimeEnvironment.getApplication());
    w1.TelemetryClient c = (w1.TelemetryClient) handler.payload;
    assertEquals(-1, ((AtomicLong) handler.context).get());
    assertEquals("mlkit:vision", c.options.apiName);
  }
}
