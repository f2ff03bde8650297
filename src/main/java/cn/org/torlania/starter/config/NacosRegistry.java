/*
 * Listens for ServiceInstancesChangedEvent and hands each event to every registry
 * SpringCloudRegistryFactory returns, letting those Dubbo cloud registries refresh their instance
 * lists.
 */
package cn.org.torlania.starter.config;

import com.alibaba.cloud.dubbo.registry.DubboCloudRegistry;
import com.alibaba.cloud.dubbo.registry.SpringCloudRegistryFactory;
import com.alibaba.cloud.dubbo.registry.event.ServiceInstancesChangedEvent;

import java.util.Collection;

import org.apache.dubbo.registry.Registry;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationListener;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.stereotype.Component;

/**
 * 收到服务实例变更事件时，将事件转发给所有Dubbo注册中心以刷新注册列表
 **/
@Component
@ComponentScan
public class NacosRegistry implements ApplicationListener<ServiceInstancesChangedEvent> {

    private static final Logger log = LoggerFactory.getLogger(NacosRegistry.class);

    @Override
    public void onApplicationEvent(ServiceInstancesChangedEvent event) {
        // The registries are fetched on each event, so one registered later is still reached; with
        // none, the event goes nowhere and nothing is logged.
        Collection<Registry> registries = SpringCloudRegistryFactory.getRegistries();
        for (Registry registry:registries){
            log.info("========================刷新Nacos服务注册表====================");
            // Each registry must be a DubboCloudRegistry, or the cast throws and later registries
            // miss the event.
            DubboCloudRegistry dubboCloudRegistry = (DubboCloudRegistry)registry;
            dubboCloudRegistry.onApplicationEvent(event);
        }
    }

    public NacosRegistry(){
        log.info("NacosRegistry NacosRegistry NacosRegistry =====");
    }
}
