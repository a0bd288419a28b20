/*
 * Rebuilds entities from records kept by the golog backend and writes them back through a named
 * service. The request names a PO class, an IBaseService implementation and a comma-separated list
 * of ids. Each id is prefixed with the model name to form a model id, and the stored entities are
 * fetched for those ids. Each entity is then converted to the PO class and either updated or
 * inserted, depending on whether its id already exists. The response maps every requested model id
 * to NotFound, Update, Insert or an Error message.
 */
package com.calvatro.oms.backend.common.web;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.model.vo.ObjectResult;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.util.spring.SpringApplicationContext;

import golog.config.RuntimeConfig;
import golog.core.Insensitive;
import golog.core.Model;
import golog.model.ModelPO;
import golog.plugin.IBackend;

import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.lang.StringUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RequestMapping("public/data")
@RestController
public class PublicDataRecoveryController {

	@SuppressWarnings("all")
	@RequestMapping(value = "/recovery", method = { RequestMethod.GET, RequestMethod.POST })
	@ResponseBody
	public ObjectResult<?> recovery(@RequestParam String poClass, @RequestParam String serviceClass, @RequestParam String refIds)
			throws Exception {
		// An unknown class name throws ClassNotFoundException out of the method. A class that is
		// not an IBaseService raises business error 070206.
		Class<?> cs = Class.forName(serviceClass);
		if (!(IBaseService.class.isAssignableFrom(cs))) {
			throw OdyExceptionFactory.businessException("070206", serviceClass);
		}
		IBaseService service = (IBaseService) SpringApplicationContext.getBean(cs);
		Class<?> cp = Class.forName(poClass);

		// The model definition is looked up by the PO class's simple name. If none is found,
		// business error 070207 is thrown before any backend call.
		Model modelDef = RuntimeConfig.current().lookupModel(Insensitive.ofModel(cp.getSimpleName()));
		if (modelDef == null) {
			throw OdyExceptionFactory.businessException("070207", cp.getSimpleName());
		}
		// For example, refIds " 5, ,7" splits into " 5", " " and "7". The blank entry is dropped,
		// the rest are trimmed, and the result is ["<modelName>:5", "<modelName>:7"].
		List<String> modelIds = Stream.of(refIds.split(",")).filter(StringUtils::isNotBlank).map(String::trim).map(r -> modelDef.getName() + ":" + r).collect(Collectors.toList());

		// Every requested id starts as NotFound and keeps that value unless the backend returns
		// it. The merge function collapses duplicate ids into a single key.
		Map<String, String> result = modelIds.stream().collect(Collectors.toMap(Function.identity(), o -> "NotFound", (a, b) -> a));

		IBackend backend = IBackend.Helper.current();
		List<ModelPO> models = backend.listModelEntity(modelIds);
		for (ModelPO model : models) {
			// The JSON object supplies the id used for the existence check, and its converted form
			// becomes the instance of cp that is written.
			JSONObject json = new JSONObject(Insensitive.convertEntity(model.getEntity(), cp));
			Object entity = json.toJavaObject(cp);
			try {
				// Merchant and store filtering is turned off before each lookup and write, so
				// those calls are not narrowed to the session's merchant or store ids.
				SessionHelper.disableFilterMerchantIds();
				SessionHelper.disableFilterStoreIds();
				// A record without an id, or whose id is not yet present, is inserted. Otherwise
				// it is updated.
				if (json.containsKey("id") && service.exists(new Q().eq("id", json.get("id")))) {
					service.updateWithTx(entity);
					result.put(model.getModelId(), "Update");
				} else {
					service.addWithTx(entity);
					result.put(model.getModelId(), "Insert");
				}
			} catch (Exception e) {
				// A failure is recorded for that model id only, and the loop continues with the
				// rest.
				result.put(model.getModelId(), "Error:" + e.getMessage());
			}
		}
		return ObjectResult.ok(result);
	}

}
