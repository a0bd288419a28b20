/*
 * Spring application event that carries a typed source object, a name and an optional extra
 * payload. withExtraData sets the payload after construction and returns the same event, so the
 * call can be chained before the event is published.
 */
package com.calvatro.oms.backend.common.support.event;

import org.springframework.context.ApplicationEvent;

public class ServiceEvent<E> extends ApplicationEvent {

	private String name;
	private Object extraData;

	public ServiceEvent(E source, String name) {
		super(source);
		this.name = name;
	}

	@SuppressWarnings("unchecked")
	@Override
	public E getSource() {
		// The constructor only accepts an E as source, so this unchecked cast gives back the
		// caller's type.
		return (E)super.getSource();
	}

	public String getName() {
		return name;
	}

	/**
	 * 根据业务所需额外附加的其他数据
	 */
	public Object getExtraData() {
		return extraData;
	}

	/**
	 * 根据业务所需额外附加的其他数据
	 */
	public ServiceEvent<E> withExtraData(Object extraData) {
		this.extraData = extraData;
		return this;
	}
}
