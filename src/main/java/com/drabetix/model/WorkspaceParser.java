package com.drabetix.model;

/**
 * Parser that builds each Workspace by running its stream constructor.
 */
class WorkspaceParser extends com.a.a.c {
    @Override
    public Object a(com.a.a.j input, com.a.a.n extensionRegistry) throws com.a.a.r {
        return parseWorkspace(input,extensionRegistry);
    }
    public Workspace parseWorkspace(com.a.a.j input, com.a.a.n extensionRegistry) throws com.a.a.r {
        return  new Workspace(input,extensionRegistry);
    }
}
