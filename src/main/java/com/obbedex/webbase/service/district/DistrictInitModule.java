/*
 * Guice private module that hooks the district logic into application startup through static
 * injection of StageInit. When the injector is created, StageInit registers the district service
 * with the application's lifecycle manager if an application is present, and adds a startup-stage
 * action that loads district areas from the database. The module binds nothing itself, so the
 * district logic, stage registry and application must be resolvable from other bindings.
 */
package com.obbedex.webbase.service.district;

import com.google.inject.Inject;
import com.google.inject.PrivateModule;
import com.my.mycommon.application.IApplication;
import com.my.mycommon.service.IStageActionRegistry;
import com.my.mycommon.service.annotation.InitStage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DistrictInitModule extends PrivateModule {

    private static final Logger LOGGER = LoggerFactory.getLogger(DistrictInitModule.class);

    @Override
    protected void configure() {
        // Static injection makes Guice call StageInit's @Inject static methods once at injector
        // creation; the optional one is skipped when its dependencies cannot be resolved.
        requestStaticInjection(StageInit.class);
    }

    private static final class StageInit {

        /**
         * 推送给当前应用的生命周期管理器
         */
        @Inject(optional = true)
        public static void addToApplication(IApplication application, IDistrictLogic districtService) {
            if (application != null) {
                application.addILifeServvice(districtService);
            }
        }

        /**
         * 初始化区域数据源
         */
        @Inject
        public static void serviceInit(@InitStage IStageActionRegistry registry, IDistrictLogic districtService) {
            // The task is only registered here; running it is left to the stage registry.
            registry.addAction(new AssemblyDistrictTask(districtService));

        }

        /**
         * 组装区域分析信息
         */
        private static class AssemblyDistrictTask implements Runnable {
            private final IDistrictLogic _districtService;

            public AssemblyDistrictTask(IDistrictLogic districtService) {
                _districtService = districtService;
            }

            @Override
            public void run() {
                LOGGER.info("Exec start stage, loading IP file and district table... assembly IpAnalysisService.");
                _districtService.loadAreaFromDb();
            }
        }

    }

}
