/*
 * Checks that a registry created earlier through a separate registry factory still receives the
 * instance-change event published when the example host runs.
 */
package cn.org.torlania.starter;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import com.alibaba.cloud.dubbo.registry.DubboCloudRegistry;
import com.alibaba.cloud.dubbo.registry.event.ServiceInstancesChangedEvent;

import example.Example;
import org.apache.dubbo.common.URL;
import org.apache.dubbo.registry.Registry;
import org.apache.dubbo.registry.support.AbstractRegistryFactory;
import org.junit.jupiter.api.Test;

class TorlaNiaAutoConfigureTest {

    @Test
    void hostLoadsStarterWhichRefreshesEveryRegistry() {
        DubboCloudRegistry registry = mock(DubboCloudRegistry.class);
        // This throwaway factory is used only for its side effect: AbstractRegistryFactory caches
        // each registry it creates, so the mock stays in that cache for the host to reach.
        new AbstractRegistryFactory() {
            @Override
            protected Registry createRegistry(URL url) {
                return registry;
            }
        }.getRegistry(URL.valueOf("spring-cloud://mock"));
        Example.main(new String[0]);
        // With no count given, verify requires exactly one call carrying a
        // ServiceInstancesChangedEvent.
        verify(registry).onApplicationEvent(any(ServiceInstancesChangedEvent.class));
    }
}
